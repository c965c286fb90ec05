/*
 * Adds a nested Data payload holding a list of Topic to what BaseResult carries; the outer data
 * has no setter here, while Data.list has both a getter and a setter.
 */
package com.garlavio.data;

import java.util.List;

public final class TopicListResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public static final class Data {
        public static final int $stable = 8;
        private List<Topic> list;

        public final List<Topic> getList() {
            return this.list;
        }

        public final void setList(List<Topic> list) {
            this.list = list;
        }
    }

    public final Data getData() {
        return this.data;
    }
}
