package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Stand-in for Twitter Kit's TwitterConfig (com.twitter.sdk.android.core, not served by any
 * registry here): what Twitter.initialize is given. Of it only the logger is used here; the
 * context, keys and debug flag would serve a real Twitter sign-in, which can't be had here.
 */
public final class TwitterConfig {
    final Logger logger;

    public TwitterConfig(Context context, Logger logger, TwitterAuthConfig authConfig, Boolean debug) {
        this.logger = logger;
    }
}
