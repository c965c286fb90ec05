package com.garlavio.data;

public final class FavoriteInstructorsResult extends BaseResult {
    public static final int $stable = 8;
}
