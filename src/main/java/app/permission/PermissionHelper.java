package app.permission;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.permission.pages.PermissionExplainActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Asks for runtime permissions on a screen. callback gets (granted, never granted): at once with
 * (true, false) when every permission is held already, otherwise once PermissionExplainActivity
 * has explained and requested them (the screen's loginLauncher hands its result to coroutineJob).
 */
public final class PermissionHelper {
    public static void requestPermissions(DonnerActivity activity, String[] permissions, Function2 callback) {
        boolean held = true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                held = false;
                break;
            }
        }
        if (held) {
            callback.invoke(Boolean.TRUE, Boolean.FALSE);
            return;
        }
        activity.coroutineJob = (Lambda) callback;
        activity.loginLauncher.launch(new Intent(activity, PermissionExplainActivity.class).putExtra("permissions", permissions));
    }
}
