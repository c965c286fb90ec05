package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Twitter entry point (com.twitter.sdk.android.core, not served by any
 * registry here). Twitter sign-in can't be had here; this keeps the configuration the app starts
 * it with and hands out its logger (a DefaultLogger until a configuration names another).
 */
public final class Twitter {
    private static volatile TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    public static Logger getLogger() {
        TwitterConfig current = config;
        return current != null && current.logger != null ? current.logger : new DefaultLogger();
    }
}
