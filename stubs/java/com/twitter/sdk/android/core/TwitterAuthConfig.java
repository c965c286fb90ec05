package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterAuthConfig (com.twitter.sdk.android.core, not served by any
 * registry here): the app's consumer key and secret, which only a real Twitter sign-in would
 * use; none can be had here.
 */
public final class TwitterAuthConfig {
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
