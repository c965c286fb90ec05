/*
 * Wraps BaseResult with a nullable GoodsAssets payload. Nothing here assigns data, so getData()
 * returns null on an instance created with new.
 */
package com.garlavio.data;

import org.jetbrains.annotations.Nullable;

public final class GoodsAssetsResult extends BaseResult {
    public static final int $stable = 0;
    @Nullable()
    private GoodsAssets data;
    
    @Nullable()
    public final GoodsAssets getData() {
        return data;
    }
}
