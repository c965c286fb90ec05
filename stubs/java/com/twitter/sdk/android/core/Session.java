package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Session (com.twitter.sdk.android.core, not served by any registry
 * here): a signed-in account's credentials.
 */
public class Session<T extends AuthToken> {
    private final T authToken;

    public Session(T authToken) {
        this.authToken = authToken;
    }

    public T getAuthToken() {
        return authToken;
    }
}
