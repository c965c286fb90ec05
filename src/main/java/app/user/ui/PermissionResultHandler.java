/*
 * Two-argument callback given to PermissionHelper.requestPermissions. It receives whether the
 * permission was granted and whether it is denied for good. A grant resumes the action that needed
 * it: mode 0 calls takePhoto and any other mode calls showAvatarPicker.
 */
package app.user.ui;

import android.content.Intent;
import android.net.Uri;

import com.garlavio.user.pages.AccountInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final AccountInfoActivity activity;

    public PermissionResultHandler(AccountInfoActivity accountInfoActivity, int mode) {
        super(2);
        this.mode = mode;
        this.activity = accountInfoActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Boolean granted = (Boolean) o;
        Boolean permanentlyDenied = (Boolean) o1;
        // areEqual against TRUE treats a null argument as false instead of failing on unboxing; a
        // refusal that is not permanent does nothing.
        if (Intrinsics.areEqual(granted, Boolean.TRUE)) {
            switch (this.mode) {
                case 0:
                    this.activity.takePhoto();
                    break;
                default:
                    this.activity.showAvatarPicker();
                    break;
            }
        } else if (Intrinsics.areEqual(permanentlyDenied, Boolean.TRUE)) {
            // Permission can only be granted from the app's system settings page now
            String pkg = this.activity.getPackageName();
            // The "package" URI built from the activity's own package name tells the settings
            // screen which app to show.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", pkg, null));
            intent.addFlags(268435456);
            this.activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
