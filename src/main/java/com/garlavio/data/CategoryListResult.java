/*
 * Result type carrying a Data whose list holds Category entries; both data and list are read-only
 * here and stay null unless set from outside these classes.
 */
package com.garlavio.data;

import java.util.List;

public final class CategoryListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private List<Category> list;

        public final List<Category> getList() {
            return this.list;
        }
    }
}
