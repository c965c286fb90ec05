package com.garlavio.data;

public final class TabDetailResult extends BaseResult {
    public static final int $stable = 8;
}
