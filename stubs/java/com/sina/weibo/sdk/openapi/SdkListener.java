package com.sina.weibo.sdk.openapi;

/**
 * Stand-in for the Weibo SDK's SdkListener (com.sina.weibo.sdk; the real artifact is kept out of
 * the build): told whether IWBAPI.registerApp took the app's registration.
 */
public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
