package com.garlavio.data;

public final class FavorResult extends BaseResult {
    public static final int $stable = 8;
}
