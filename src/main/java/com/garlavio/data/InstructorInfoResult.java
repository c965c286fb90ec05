package com.garlavio.data;

public final class InstructorInfoResult extends BaseResult {
    public static final int $stable = 8;
}
