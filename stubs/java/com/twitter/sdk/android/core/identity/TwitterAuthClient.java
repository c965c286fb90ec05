package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for Twitter Kit's TwitterAuthClient (com.twitter.sdk.android.core, not served by any
 * registry here): starts a Twitter sign-in. Neither the Twitter app nor Twitter's web sign-in can
 * be had here, so every sign-in ends at once as cancelled by the user, and no result is ever
 * left for onActivityResult (request code 140) to deliver.
 */
public final class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterAuthException("Authorization failed, request was canceled."));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
