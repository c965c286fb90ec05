/*
 * A response whose data holds a list of Comment entries. getData and getList each return null
 * while their field is unset.
 */
package com.garlavio.data;

import java.util.List;

public final class CommentListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<Comment> list;

        public final List<Comment> getList() {
            return this.list;
        }
    }
}
