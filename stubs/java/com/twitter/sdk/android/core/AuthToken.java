package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's AuthToken (com.twitter.sdk.android.core, not served by any registry
 * here): the credentials a session holds. AuthTokenAdapter writes and reads them as JSON.
 */
public abstract class AuthToken {
}
