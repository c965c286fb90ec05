/*
 * Carries a list of Post entries nested in a Data holder on top of BaseResult; either level may be
 * null until it is set.
 */
package com.garlavio.data;

import java.util.List;

public final class PostHistoryResult extends BaseResult {
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {
        private List<? extends Post> list;

        /**
         * Returns the stored list itself through an unchecked cast, so callers get the same object
         * that setList received.
         */
        public final List<Post> getList() {
            return (List<Post>) this.list;
        }

        public final void setList(List<? extends Post> list) {
            this.list = list;
        }
    }
}
