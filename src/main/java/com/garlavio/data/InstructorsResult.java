/*
 * A response whose data holds a list of Instructor entries. getData and getList each return null
 * while unset.
 */
package com.garlavio.data;

import java.util.List;

public final class InstructorsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        private List<Instructor> list;

        public final List<Instructor> getList() {
            return this.list;
        }
    }
}
