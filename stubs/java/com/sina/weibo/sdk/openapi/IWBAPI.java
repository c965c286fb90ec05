package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Weibo SDK's IWBAPI (com.sina.weibo.sdk; the real artifact is kept out of the
 * build): registering the app, then sharing a message to Weibo.
 */
public interface IWBAPI {
    void registerApp(Context context, AuthInfo authInfo, SdkListener listener);

    void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly);
}
