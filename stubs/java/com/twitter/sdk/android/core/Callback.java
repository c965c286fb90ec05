package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Callback (com.twitter.sdk.android.core, not served by any registry
 * here): receives the outcome of a Twitter call.
 */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
