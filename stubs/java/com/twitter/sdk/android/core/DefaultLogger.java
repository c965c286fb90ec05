package com.twitter.sdk.android.core;

import android.util.Log;

/**
 * Stand-in for Twitter Kit's DefaultLogger (com.twitter.sdk.android.core, not served by any
 * registry here): writes to android.util.Log, under the tag "Twitter" unless one is given.
 */
public final class DefaultLogger implements Logger {
    private static final String TAG = "Twitter";

    @Override
    public void w(String text, Throwable t) {
        Log.w(TAG, text, t);
    }

    @Override
    public void e(String text, Throwable t) {
        Log.e(TAG, text, t);
    }

    @Override
    public void e(String tag, String text, Throwable t) {
        Log.e(tag, text, t);
    }
}
