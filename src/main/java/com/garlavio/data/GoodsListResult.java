/*
 * Wraps BaseResult with a list of Goods inside a nested Data object. getData() and getList() can
 * each return null, so a missing payload and a missing list are two separate cases a caller must
 * handle.
 */
package com.garlavio.data;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class GoodsListResult extends BaseResult {
    public static final int $stable = 8;
    @Nullable()
    private GoodsListResult.Data data;
    
    @Nullable()
    public final GoodsListResult.Data getData() {
        return data;
    }
    
    public static final class Data {
        public static final int $stable = 8;
        @Nullable()
        private List<Goods> list;
        
        @Nullable()
        public final List<Goods> getList() {
            return list;
        }
    }
}
