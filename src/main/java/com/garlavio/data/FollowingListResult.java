/*
 * A response whose data holds two lists of User.UserInfo: the followed users and a separate
 * recommended list. Each getter returns its own field, so either list can be null alone.
 */
package com.garlavio.data;

import java.util.List;

public final class FollowingListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<User.UserInfo> followingList;
        private List<User.UserInfo> recommendList;

        public final List<User.UserInfo> getFollowingList() {
            return this.followingList;
        }

        public final List<User.UserInfo> getRecommendList() {
            return this.recommendList;
        }
    }
}
