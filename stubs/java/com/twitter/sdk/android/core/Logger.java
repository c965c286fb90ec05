package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Logger (com.twitter.sdk.android.core, not served by any registry
 * here): where the Twitter code writes its warnings and errors.
 */
public interface Logger {
    void w(String text, Throwable t);

    void e(String text, Throwable t);

    void e(String tag, String text, Throwable t);
}
