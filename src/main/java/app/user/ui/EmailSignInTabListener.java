/*
 * Moves the email sign-in screen's tab indicator when a tab is selected, mapping the first tab to
 * index 0 and every other tab to 1. Unselect and reselect events are ignored.
 */
package app.user.ui;

import com.garlavio.user.pages.EmailSignInActivity;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import bindings.ActEmailSignInBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EmailSignInTabListener implements TabLayout.OnTabSelectedListener {
    public final EmailSignInActivity activity;

    public EmailSignInTabListener(EmailSignInActivity emailSignInActivity) {
        this.activity = emailSignInActivity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        EmailSignInActivity emailSignInActivity = this.activity;
        ActEmailSignInBinding imagePreviewBinding = emailSignInActivity.binding;
        if (imagePreviewBinding != null) {
            // getTabAt(0) is compared with the selected tab and the result is inverted, so tab 0
            // gives index 0 while tab 1 or tab 2 gives 1; the offset is always 0.
            EmailSignInActivity.setTabIndicator(emailSignInActivity, Intrinsics.areEqual(imagePreviewBinding.mEmailSignInTabLayout.getTabAt(0), tab) ^ true ? 1 : 0, 0.0f);
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        // Reached only when the activity's binding is still null, which throws instead of ignoring
        // the event.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
