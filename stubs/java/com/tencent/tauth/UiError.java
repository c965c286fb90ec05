package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's UiError (com.tencent.tauth, not served by any registry here):
 * the error a QQ share or sign-in reports to IUiListener.onError. The app reads nothing from it.
 */
public final class UiError {
}
