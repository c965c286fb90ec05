package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterException (com.twitter.sdk.android.core, not served by any
 * registry here): what Callback.failure is given.
 */
public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }

    public TwitterException(String message, Throwable cause) {
        super(message, cause);
    }
}
