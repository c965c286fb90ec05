/*
 * Result whose data holds a list of SearchCourse entries. Neither the data object nor its list has
 * an initializer or setter, so either can be null when read.
 */
package com.garlavio.data;

import java.util.List;

public final class SearchCoursesResult extends BaseResult {
    public static final int $stable = 8;

    public static final class Data {
        public static final int $stable = 8;
        private List<SearchCourse> list;

        public final List<SearchCourse> getList() {
            return this.list;
        }
    }

    private Data data;

    public final Data getData() {
        return this.data;
    }
}
