package com.garlavio.data;

/**
 * What a remote call returns when it failed with an exception: rc stays at its unset value, so isSucceed() is false.
 */
public class ExceptionBaseResult extends BaseResult {
    public static final int $stable = 8;
}
