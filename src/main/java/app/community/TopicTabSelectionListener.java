/*
 * Relays selection changes from a TabLayout to its TopicTabsFragment, which restyles the tab, and
 * reports each selection to the analytics tracking helper.
 */
package app.community;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TopicTabSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * The fragment whose updateTabStyle receives every selection change.
     */
    public final TopicTabsFragment fragment;

    public TopicTabSelectionListener(TopicTabsFragment fragment) {
        this.fragment = fragment;
    }

    // Called when a tab becomes selected.
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.fragment.updateTabStyle(tab, true);
        // Tracking runs after restyling; reselection is neither restyled nor tracked.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    // Called when a tab stops being selected.
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        this.fragment.updateTabStyle(tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
