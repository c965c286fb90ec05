/*
 * Handles the two clickable views of the permission explanation screen, chosen by type. The close
 * path records a close event and finishes the activity. The other path records an access event and
 * starts the system permission request with the activity's permissions array. Both paths choose
 * events the same way as onCreate: camera before album, and only when the post editor sits two
 * entries down. Both end by passing the view to the Sensors Data click tracker.
 */
package com.garlavio.permission.pages;

import app.home.flow.ActionDispatcher;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.tracking.Analytics;

public final class PermissionExplainClickListener implements View.OnClickListener {
    public final int type;
    public final PermissionExplainActivity activity;

    // type 0 closes the screen, any other type requests the permissions
    public PermissionExplainClickListener(PermissionExplainActivity permissionExplainActivity, int type) {
        this.type = type;
        this.activity = permissionExplainActivity;
    }

    @Override
    public final void onClick(View view) {
        String event;
        PermissionExplainActivity permissionExplainActivity = this.activity;
        switch (this.type) {
            case 0:
                int ignoredStable = PermissionExplainActivity.$stable;
                Intrinsics.checkNotNullParameter(permissionExplainActivity, "this$0");
                // A request with no camera, storage or media permission, or one not opened from
                // the post editor, gives a null event, and nothing is tracked.
                if (permissionExplainActivity.permissions != null && ArraysKt.contains(permissionExplainActivity.permissions, "android.permission.CAMERA") && PermissionExplainActivity.isFromEditPost()) {
                    event = "Publish_camera_permit_close_click";
                } else {
                    event = (permissionExplainActivity.permissions != null && (ArraysKt.contains(permissionExplainActivity.permissions, "android.permission.READ_EXTERNAL_STORAGE") || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ArraysKt.contains(permissionExplainActivity.permissions, "android.permission.READ_MEDIA_IMAGES") || ArraysKt.contains(permissionExplainActivity.permissions, "android.permission.READ_MEDIA_VIDEO")))) && PermissionExplainActivity.isFromEditPost()) ? "Publish_album_permit_close_click" : null;
                }
                if (event != null) {
                    Analytics.trackEvent(event);
                }
                // finish does not destroy the view at once, so the view is still valid when it is
                // passed to the tracker next.
                permissionExplainActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int ignoredStable2 = PermissionExplainActivity.$stable;
                Intrinsics.checkNotNullParameter(permissionExplainActivity, "this$0");
                if (permissionExplainActivity.permissions != null && ArraysKt.contains(permissionExplainActivity.permissions, "android.permission.CAMERA") && PermissionExplainActivity.isFromEditPost()) {
                    Analytics.trackEvent("Publish_camera_permit_access_click");
                } else {
                    // The same storage rule as in onCreate: the media permissions count only on
                    // API 33 and later.
                    if (permissionExplainActivity.permissions != null && (ArraysKt.contains(permissionExplainActivity.permissions, "android.permission.READ_EXTERNAL_STORAGE") || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ArraysKt.contains(permissionExplainActivity.permissions, "android.permission.READ_MEDIA_IMAGES") || ArraysKt.contains(permissionExplainActivity.permissions, "android.permission.READ_MEDIA_VIDEO")))) && PermissionExplainActivity.isFromEditPost()) {
                        Analytics.trackEvent("Publish_album_permit_access_click");
                    }
                }
                // With a null array nothing is launched and the screen stays open; only the
                // tracking runs.
                String[] requested = permissionExplainActivity.permissions;
                if (requested != null) {
                    ActionDispatcher callback = new ActionDispatcher(5, permissionExplainActivity);
                    // keyHelper is cleared and the dispatcher is stored on the activity before the
                    // launch call, so both are in place when the request starts.
                    permissionExplainActivity.keyHelper = null;
                    permissionExplainActivity.coroutineJobAlt = callback;
                    permissionExplainActivity.permissionLauncher.launch(requested);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
