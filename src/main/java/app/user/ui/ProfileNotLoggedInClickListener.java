/*
 * Handles clicks on the profile page shown to signed-out users, with one variant per control.
 * Variant 0 opens sign-in, and variant 1 forwards the click to a view inside the page's detail
 * binding. Variant 2 opens the settings screen and logs an event, and any other variant opens
 * sign-in and logs the Profile_stationletter_click event. Each branch that completes reports the
 * click to the analytics auto-tracker. Branches using requireActivity or requireContext need the
 * fragment attached, or they throw.
 */
package app.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.EventParamCollector;
import app.binding.DetailBinding;
import app.logging.SignInNavigator;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;
import com.garlavio.user.pages.SignInActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;
import app.binding.BannerItemBinding;

public final class ProfileNotLoggedInClickListener implements View.OnClickListener {
    // selects which of the profile page's click handlers runs
    public final int variant;
    public final ProfileNotLoggedInFragment fragment;

    public ProfileNotLoggedInClickListener(ProfileNotLoggedInFragment profileNotLoggedInFragment, int i) {
        this.variant = i;
        this.fragment = profileNotLoggedInFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ProfileNotLoggedInFragment profileNotLoggedInFragment = this.fragment;
                Intrinsics.checkNotNullParameter(profileNotLoggedInFragment, "this$0");
                // requireActivity throws if the fragment is detached, so this click must arrive
                // while the page is attached.
                SignInNavigator.startSignIn(profileNotLoggedInFragment.requireActivity(), null, false, 6);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                ProfileNotLoggedInFragment profileNotLoggedInFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(profileNotLoggedInFragment2, "this$0");
                BannerItemBinding bannerItemBinding = profileNotLoggedInFragment2.binding;
                if (bannerItemBinding != null) {
                    ((DetailBinding) bannerItemBinding.detail).divider4.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                ProfileNotLoggedInFragment profileNotLoggedInFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(profileNotLoggedInFragment3, "this$0");
                // The settings screen is started before the event is logged, so a failing start
                // skips the log.
                profileNotLoggedInFragment3.startActivity(new Intent(profileNotLoggedInFragment3.requireContext(), SettingsActivity.class));
                Bundle bundle = new Bundle();
                // The Bundle carries no parameters, so only the event name is recorded.
                EventParamCollector.logEvent(bundle, "Profile_setting_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ProfileNotLoggedInFragment profileNotLoggedInFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(profileNotLoggedInFragment4, "this$0");
                // Unlike variant 0, this path also logs an analytics event after starting sign-in.
                SignInNavigator.startSignIn(profileNotLoggedInFragment4.requireActivity(), null, false, 6);
                Bundle bundle2 = new Bundle();
                EventParamCollector.logEvent(bundle2, "Profile_stationletter_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
