/*
 * Extends BaseResult with one Course payload, read through getData.
 */
package com.garlavio.data;

public final class CourseVideosResult extends BaseResult {
    public static final int $stable = 8;

    private Course data;

    public final Course getData() {
        return data;
    }
}
