package com.garlavio.data;

public final class InstructorsResult extends BaseResult {
    public static final int $stable = 8;
}
