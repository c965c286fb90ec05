package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterAuthException (com.twitter.sdk.android.core, not served by
 * any registry here): a sign-in that failed or was cancelled.
 */
public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String message) {
        super(message);
    }

    public TwitterAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
