/*
 * A response with no fields beyond those of BaseResult.
 */
package com.garlavio.data;

public final class ChordsResult extends BaseResult {
    public static final int $stable = 8;
}
