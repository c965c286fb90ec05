package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk; the real io.github.sinaweibosdk
 * artifact loads ARM-only native code and is kept out of the build): the app key the app
 * registers with Weibo (the redirect URL and scope only matter to a real Weibo sign-in).
 */
public final class AuthInfo {
    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
