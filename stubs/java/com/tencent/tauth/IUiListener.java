package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's IUiListener (com.tencent.tauth, not served by any registry
 * here): how a QQ share or sign-in reports its outcome.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
