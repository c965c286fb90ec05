package com.garlavio.data;

public final class RegionsResult extends BaseResult {
    public static final int $stable = 8;
}
