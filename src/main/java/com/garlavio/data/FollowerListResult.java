/*
 * A response whose data holds two lists of User.UserInfo: the followers and a separate recommended
 * list. Each getter returns its own field, so either list can be null without the other.
 */
package com.garlavio.data;

import java.util.List;

public final class FollowerListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<User.UserInfo> followerList;
        private List<User.UserInfo> recommendList;

        public final List<User.UserInfo> getFollowerList() {
            return this.followerList;
        }

        public final List<User.UserInfo> getRecommendList() {
            return this.recommendList;
        }
    }
}
