/*
 * A response whose data is a VideoDetail, or null while unset.
 */
package com.garlavio.data;

public final class CourseVideoDetailResult extends BaseResult {
    public static final int $stable = 8;
    private VideoDetail data;

    public final VideoDetail getData() {
        return this.data;
    }
}
