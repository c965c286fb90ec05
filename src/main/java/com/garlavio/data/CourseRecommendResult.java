package com.garlavio.data;

public final class CourseRecommendResult extends BaseResult {
    public static final int $stable = 8;
}
