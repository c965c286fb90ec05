/*
 * Wraps BaseResult with a nullable GroupDetail payload. There is no setter, so getData() returns
 * null on a new instance.
 */
package com.garlavio.data;

import org.jetbrains.annotations.Nullable;

public final class GroupDetailResult extends BaseResult {
    public static final int $stable = 8;
    @Nullable()
    private GroupDetail data;
    
    @Nullable()
    public final GroupDetail getData() {
        return data;
    }
}
