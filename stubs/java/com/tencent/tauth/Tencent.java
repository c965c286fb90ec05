package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the QQ Connect SDK's Tencent entry point (com.tencent.tauth, not served by any
 * registry here). QQ is a sign-in and share service that can't be had here; this only keeps what
 * the app hands it at start-up: whether the user agreed to the SDK's data use, and the app id,
 * context and file-provider authority of the instance the app keeps, and it answers each share as
 * cancelled, as an app without QQ installed sees it.
 */
public final class Tencent {
    private static boolean permissionGranted;
    private static String deviceModel;

    private final String appId;
    private final Context context;
    private final String fileProviderAuthority;

    private Tencent(String appId, Context context, String fileProviderAuthority) {
        this.appId = appId;
        this.context = context;
        this.fileProviderAuthority = fileProviderAuthority;
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
        permissionGranted = granted;
        deviceModel = model;
    }

    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent(appId, context.getApplicationContext(), fileProviderAuthority);
    }

    /** QQ isn't installed here, so a share to a friend ends as cancelled. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** QQ isn't installed here, so a share to Qzone ends as cancelled. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
