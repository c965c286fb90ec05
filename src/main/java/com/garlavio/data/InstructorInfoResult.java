/*
 * A response whose data is one Instructor, or null while unset.
 */
package com.garlavio.data;

public final class InstructorInfoResult extends BaseResult {
    public static final int $stable = 8;
    private Instructor data;

    public final Instructor getData() {
        return this.data;
    }
}
