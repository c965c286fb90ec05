/*
 * A response whose nested Data holds one flag, hasFollow, read through getHasFollow; the flag is
 * false whenever it was never set.
 */
package com.garlavio.data;

public final class UserFollowedResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private boolean hasFollow;

        public final boolean getHasFollow() {
            return this.hasFollow;
        }
    }
}
