package com.twitter.sdk.android.core.internal.oauth;

import com.twitter.sdk.android.core.TwitterAuthToken;

/**
 * Stand-in for Twitter Kit's OAuthResponse (com.twitter.sdk.android.core, not served by any
 * registry here): the token, user name and user id in an OAuth token response.
 */
public final class OAuthResponse {
    public final TwitterAuthToken authToken;
    public final String userName;
    public final String userId;

    public OAuthResponse(TwitterAuthToken authToken, String userName, String userId) {
        this.authToken = authToken;
        this.userName = userName;
        this.userId = userId;
    }
}
