package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterSession (com.twitter.sdk.android.core, not served by any
 * registry here): a signed-in Twitter account with its OAuth 1.0a token.
 */
public final class TwitterSession extends Session<TwitterAuthToken> {
    public TwitterSession(TwitterAuthToken authToken) {
        super(authToken);
    }
}
