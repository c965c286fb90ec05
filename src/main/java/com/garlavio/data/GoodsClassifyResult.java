/*
 * Wraps BaseResult with a nested list of GoodsClassify entries, reached as getData().getList().
 * Either level can be null, so callers must check both before they iterate.
 */
package com.garlavio.data;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class GoodsClassifyResult extends BaseResult {
    public static final int $stable = 8;
    @Nullable()
    private GoodsClassifyResult.Data data;
    
    @Nullable()
    public final GoodsClassifyResult.Data getData() {
        return data;
    }
    
    public static final class Data {
        public static final int $stable = 8;
        @Nullable()
        private List<GoodsClassify> list;
        
        @Nullable()
        public final List<GoodsClassify> getList() {
            return list;
        }
    }
}
