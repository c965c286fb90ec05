package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's SessionManager (com.twitter.sdk.android.core, not served by any
 * registry here): holds the signed-in session. Twitter sign-in can't be had here, so no session
 * is ever started and the active one stays empty.
 */
public final class SessionManager<T extends Session> {
    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
