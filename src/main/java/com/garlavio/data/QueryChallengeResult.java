/*
 * Response wrapper whose Data carries a list of Challenge entries. getData and getChallengeList
 * can each return null, so callers must check both levels.
 */
package com.garlavio.data;

import java.util.List;

public final class QueryChallengeResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {

        public static final int $stable = 8;

        private List<Challenge> challengeList;

        public final List<Challenge> getChallengeList() {
            return this.challengeList;
        }
    }
}
