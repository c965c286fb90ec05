package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Weibo SDK's WBAPIFactory (com.sina.weibo.sdk; the real artifact loads ARM-only
 * native code in registerApp and is kept out of the build). Weibo is a share service that can't
 * be had here: registration is kept, and a share is refused as the Weibo app not being installed,
 * so nothing leaves the device.
 */
public final class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new Api();
    }

    private static final class Api implements IWBAPI {
        private AuthInfo authInfo;

        @Override
        public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
            this.authInfo = authInfo;
            if (listener != null) {
                listener.onInitSuccess();
            }
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            String appKey = authInfo == null ? null : authInfo.getAppKey();
            Log.w("WBAPI", "Weibo is not installed; share of app " + appKey + " not sent");
        }
    }
}
