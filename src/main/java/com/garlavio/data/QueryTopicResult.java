/*
 * Response wrapper whose Data carries a list of Topic entries. getData and getTopicList can each
 * return null, so both need checking.
 */
package com.garlavio.data;

import java.util.List;

public final class QueryTopicResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {

        public static final int $stable = 8;

        private List<Topic> topicList;

        public final List<Topic> getTopicList() {
            return this.topicList;
        }
    }
}
