/*
 * A read-only entry with a code and a name. Neither field has a setter or a constructor
 * assignment, so both stay null on an instance built with new.
 */
package com.garlavio.data;

import org.jetbrains.annotations.Nullable;

public final class GoodsClassify {
    public static final int $stable = 0;
    @Nullable()
    private String classifyCode;
    @Nullable()
    private String classifyName;
    
    @Nullable()
    public final String getClassifyCode() {
        return classifyCode;
    }
    
    @Nullable()
    public final String getClassifyName() {
        return classifyName;
    }
}
