/*
 * Handles a PolicyDialog button click by index: 0 accepts and any other value declines, and the
 * click is then reported to the analytics tracker. Each path acts only when its callback slot on
 * the dialog is set. It dismisses the dialog, stores the choice in the default MMKV store, and
 * then moves the splash screen on or closes it.
 */
package app.privacy.dialog;

import app.holder.ComponentHolder;
import kotlin.jvm.internal.Intrinsics;
import listeners.PrivacyPolicyData;

import android.view.View;

import com.garlavio.splash.pages.SplashActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;

public final class PolicyDialogClickListener implements View.OnClickListener {
    public final PolicyDialog dialog;
    public final int mode;

    public PolicyDialogClickListener(PolicyDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> accept(dialog);
            default -> decline(dialog);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * secondaryCallback must be a PrivacyPolicyData or null, and null makes the click do nothing.
     * Otherwise true is stored, and then the activity it holds gets delayed navigation with 500.
     */
    private void accept(PolicyDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        PrivacyPolicyData callback = (PrivacyPolicyData) dialog.secondaryCallback;
        if (callback != null) {
            dialog.dismiss();
            MMKV mmkv = MMKV.defaultMMKV(2, null);
            Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
            mmkv.putBoolean("privacy_policy_agreed_cn", true);
            SplashActivity.scheduleDelayedNavigation((SplashActivity) callback.activity, 500L);
        }
    }

    /**
     * Mirrors accept: primaryCallback must be a ComponentHolder whose target is a SplashActivity.
     * The path stores false, then finishes that activity.
     */
    private void decline(PolicyDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ComponentHolder callback = (ComponentHolder) dialog.primaryCallback;
        if (callback != null) {
            dialog.dismiss();
            MMKV mmkv = MMKV.defaultMMKV(2, null);
            Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
            mmkv.putBoolean("privacy_policy_agreed_cn", false);
            ((SplashActivity) callback.target).finish();
        }
    }
}
