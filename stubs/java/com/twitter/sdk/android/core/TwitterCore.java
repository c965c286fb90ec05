package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterCore (com.twitter.sdk.android.core, not served by any
 * registry here): the one place the app asks for the Twitter session manager.
 */
public final class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    private TwitterCore() {
    }

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
