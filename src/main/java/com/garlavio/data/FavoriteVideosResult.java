package com.garlavio.data;

public final class FavoriteVideosResult extends BaseResult {
    public static final int $stable = 8;
}
