/*
 * Keeps tab label colors in step with selection by forwarding each select and unselect to the
 * fragment's updateTabTextColor. It also reports selections to the analytics auto-track helper.
 */
package app.community;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final CommunityFragment fragment;

    public TabSelectionListener(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    // Called when a tab loses selection.
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        fragment.updateTabTextColor(tab, false);
    }

    // Called when a tab becomes selected.
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        fragment.updateTabTextColor(tab, true);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    /**
     * Reselecting the current tab neither recolors it nor records an event.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
