package com.twitter.sdk.android.core.internal.oauth;

import android.net.Uri;

import com.twitter.sdk.android.core.TwitterAuthToken;

/**
 * Stand-in for Twitter Kit's OAuth1aService (com.twitter.sdk.android.core, not served by any
 * registry here): reads an OAuth 1.0a token response, a form-encoded body such as
 * "oauth_token=t&oauth_token_secret=s&screen_name=n&user_id=1".
 */
public final class OAuth1aService {
    private OAuth1aService() {
    }

    /** Null when the body lacks the token or its secret. */
    public static OAuthResponse parseAuthResponse(String body) {
        Uri form = Uri.parse("?" + body);
        String token = form.getQueryParameter("oauth_token");
        String secret = form.getQueryParameter("oauth_token_secret");
        if (token == null || secret == null) {
            return null;
        }
        return new OAuthResponse(new TwitterAuthToken(token, secret), form.getQueryParameter("screen_name"),
                form.getQueryParameter("user_id"));
    }
}
