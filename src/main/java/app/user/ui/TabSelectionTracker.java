/*
 * Tab listener that only reports selections, passing itself and the tab to
 * SensorsDataAutoTrackHelper; unselect and reselect events do nothing.
 */
package app.user.ui;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TabSelectionTracker implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
