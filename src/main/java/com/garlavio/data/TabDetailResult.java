/*
 * A response whose payload is a single Tab, read through getData.
 */
package com.garlavio.data;

public final class TabDetailResult extends BaseResult {
    public static final int $stable = 8;
    private Tab data;

    public final Tab getData() {
        return this.data;
    }
}
