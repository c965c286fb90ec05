/*
 * A response type that adds no fields of its own to BaseResult.
 */
package com.garlavio.data;

public final class RefreshToken extends BaseResult {
    public static final int $stable = 8;
}
