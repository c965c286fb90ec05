/*
 * Handles the two buttons of a privacy-policy dialog on the splash screen, chosen by type. Type 0
 * requires a secondary callback. It dismisses the dialog, stores the "privacy_policy_agreed_cn"
 * flag in MMKV, and schedules the splash activity's navigation. Any other type requires a primary
 * callback. It dismisses the dialog and opens a second dialog of style 1 on the same splash
 * activity, with both buttons visible and their own listeners. In every case the click is reported
 * to the analytics tracker afterwards.
 */
package app.privacy.dialog;

import android.view.View;
import android.widget.TextView;

import app.dispatch.CallbackDispatcher;
import app.dispatch.PlaybackHelper;
import app.holder.ComponentHolder;

import app.binding.BannerItemBinding;

import listeners.PrivacyPolicyData;

import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;

public final class PrivacyClickListener implements View.OnClickListener {

    public final int type;
    public final PolicyDialog dialog;

    public PrivacyClickListener(PolicyDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PolicyDialog dialog = this.dialog;
        switch (type) {
            case 0: {
                // The callback field is cast to PlaybackHelper, whose target must be a
                // SplashActivity. When no callback is set, the click only gets tracked.
                PlaybackHelper lambda = (PlaybackHelper) dialog.secondaryCallback;
                if (lambda != null) {
                    dialog.dismiss();
                    MMKV mmkv = MMKV.defaultMMKV(2, null);
                    // The flag is saved before navigation is scheduled, so it is already stored
                    // when the delayed navigation runs.
                    mmkv.putBoolean("privacy_policy_agreed_cn", true);
                    SplashActivity.scheduleDelayedNavigation((SplashActivity) lambda.target, 500L);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            default: {
                CallbackDispatcher listener = (CallbackDispatcher) dialog.primaryCallback;
                if (listener != null) {
                    dialog.dismiss();
                    SplashActivity splash = (SplashActivity) listener.target;
                    PolicyDialog declineDialog = new PolicyDialog(splash, 1);
                    PrivacyPolicyData secondaryListener = new PrivacyPolicyData(1, splash);
                    // The new dialog's view binding is cast to BannerItemBinding. Each button is
                    // made visible right before its callback is attached.
                    BannerItemBinding binding = (BannerItemBinding) declineDialog.viewBinding;
                    ((YYButton) binding.secondaryButton).setVisibility(View.VISIBLE);
                    declineDialog.secondaryCallback = secondaryListener;
                    ComponentHolder primaryListener = new ComponentHolder(1, splash);
                    ((TextView) binding.primaryButton).setVisibility(View.VISIBLE);
                    declineDialog.primaryCallback = primaryListener;
                    declineDialog.show();
                }
                // Tracking runs whether or not a callback was present, and after any dialog
                // changes.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
    }
}
