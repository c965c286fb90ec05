/*
 * A response whose data holds a list of Post entries. getData and getList each return null while
 * their field is unset.
 */
package com.garlavio.data;

import java.util.List;

public final class PostListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<Post> list;

        public final List<Post> getList() {
            return this.list;
        }
    }
}
