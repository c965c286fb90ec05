/*
 * Response wrapper whose nested Data holds the list of Challenge entries. Only Data has a setter
 * for its list; the outer data field has a getter but no setter here, and either value may be
 * null.
 */
package com.garlavio.data;

import java.util.List;

/**
 * 挑战赛列表
 */
public final class ChallengeListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<Challenge> list;

        public final List<Challenge> getList() {
            return this.list;
        }

        public final void setList(List<Challenge> list) {
            this.list = list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
