/*
 * Click handler for a dialog on AccountInfoActivity that picks how a new avatar is obtained.
 * Choice 0 collects the camera permission and calls takePhoto at once when every listed permission
 * is held. Otherwise it requests the permissions through PermissionHelper, passing a mode-0
 * PermissionResultHandler that finishes the job once the user answers. Any other choice calls
 * showAvatarPicker directly.
 */
package app.user.ui;

import android.content.DialogInterface;
import android.os.Build;

import utils.ToastUtils;
import appcontext.AppContextHolder;
import app.permission.PermissionHelper;
import com.garlavio.R;
import com.garlavio.user.pages.AccountInfoActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final AccountInfoActivity activity;

    public PermissionDialogClickListener(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AccountInfoActivity activity = this.activity;
        // The dialog is dismissed before any branch runs, so it is gone whether the photo is taken
        // now, after a permission prompt, or not at all.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // Only permissions added to this list are checked and requested; for choice 0 that is
        // CAMERA alone.
        ArrayList<String> permissionList = new ArrayList<>();
        if (which == 0) {
            permissionList.add("android.permission.CAMERA");
            String deniedPermission = null;
            if (which == 0) {
                String[] permissions = permissionList.toArray(new String[0]);
                String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);
                // The first permission whose check result is not 0 is kept and the loop stops,
                // because a single missing permission is enough to start a request.
                for (String permission : permissionsCopy) {
                    if (AppContextHolder.getContext().checkSelfPermission(permission) != 0) {
                        deniedPermission = permission;
                        break;
                    }
                }
                // With nothing missing, no prompt appears and the camera path starts at once.
                if (deniedPermission == null) {
                    activity.takePhoto();
                    return;
                }
                // When the system would show a rationale (refused before, not for good), a toast
                // explains it and the permission is requested again.
                if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    ToastUtils.showToast(activity, R.string.PermissionDialog_Message, 1000);
                }
                if (activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    ToastUtils.showToast(activity, R.string.PermissionDialog_Message, 1000);
                }
                String[] requested = permissionList.toArray(new String[0]);
                // PermissionHelper gets a copy of the array, and the mode-0 handler routes a grant
                // back to takePhoto.
                PermissionHelper.requestPermissions(activity, Arrays.copyOf(requested, requested.length),
                        new PermissionResultHandler(activity, 0));
                return;
            }
            if (which == 1) {
                String[] permissions = permissionList.toArray(new String[0]);
                String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);
                for (String permission : permissionsCopy) {
                    if (AppContextHolder.getContext().checkSelfPermission(permission) != 0) {
                        deniedPermission = permission;
                        break;
                    }
                }
                if (deniedPermission == null) {
                    activity.showAvatarPicker();
                    return;
                }
                if (activity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    ToastUtils.showToast(activity, R.string.PermissionDialog_Message, 1000);
                    return;
                }
                String[] requested = permissionList.toArray(new String[0]);
                PermissionHelper.requestPermissions(activity, Arrays.copyOf(requested, requested.length),
                        new PermissionResultHandler(activity, 1));
                return;
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            // Choices other than 0 call showAvatarPicker without checking any permission, on every
            // SDK level.
            activity.showAvatarPicker();
        } else {
            activity.showAvatarPicker();
        }
    }
}
