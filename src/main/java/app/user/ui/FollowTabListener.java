/*
 * Forwards TabLayout selection changes to FollowActivity.updateTabText, passing true for the newly
 * selected tab and false for the one being left. Only selections are reported to the SensorsData
 * helper, and reselecting a tab does nothing.
 */
package app.user.ui;

import com.garlavio.user.pages.FollowActivity;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class FollowTabListener implements TabLayout.OnTabSelectedListener {
    public final FollowActivity activity;

    public FollowTabListener(FollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        activity.updateTabText(tab, false);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.updateTabText(tab, true);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
