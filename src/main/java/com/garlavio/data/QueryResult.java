/*
 * Response wrapper whose Data carries three separate lists, of challenges, posts and topics, each
 * with only a getter. data and each of the three lists may be null independently, so each one must
 * be checked on its own.
 */
package com.garlavio.data;

import java.util.List;

public final class QueryResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {

        public static final int $stable = 8;

        private List<Challenge> challengeList;

        private List<Post> postList;

        private List<Topic> topicList;

        public final List<Challenge> getChallengeList() {
            return this.challengeList;
        }

        public final List<Post> getPostList() {
            return this.postList;
        }

        public final List<Topic> getTopicList() {
            return this.topicList;
        }
    }
}
