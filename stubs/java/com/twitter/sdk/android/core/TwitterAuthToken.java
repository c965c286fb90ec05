package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterAuthToken (com.twitter.sdk.android.core, not served by any
 * registry here): an OAuth 1.0a token and its secret.
 */
public final class TwitterAuthToken extends AuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
