/*
 * A response type that adds no fields of its own to BaseResult, like RefreshToken.
 */
package com.garlavio.data;

public final class VodTokenResult extends BaseResult {
    public static final int $stable = 8;
}
