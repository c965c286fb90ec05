package com.sina.weibo.sdk.common;

/**
 * Stand-in for the Weibo SDK's UiError (com.sina.weibo.sdk; the real artifact is kept out of the
 * build): the error a Weibo share reports to WbShareCallback.onError. The app reads nothing from
 * it.
 */
public final class UiError {
}
