/*
 * Response wrapper whose Data carries a list of Post entries. getData and getPostList can each
 * return null, so both levels need a check.
 */
package com.garlavio.data;

import java.util.List;

public final class QueryPostResult extends BaseResult {

    public static final int $stable = 8;

    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {

        public static final int $stable = 8;

        private List<Post> postList;

        public final List<Post> getPostList() {
            return this.postList;
        }
    }
}
