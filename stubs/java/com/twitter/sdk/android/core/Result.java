package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Result (com.twitter.sdk.android.core, not served by any registry
 * here): the value a successful Twitter call hands to Callback.success.
 */
public final class Result<T> {
    public final T value;

    public Result(T value) {
        this.value = value;
    }
}
