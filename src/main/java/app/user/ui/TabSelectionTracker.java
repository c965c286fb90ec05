package app.user.ui;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Only b forwards anything to analytics; a ignores its tab.
 */
public final class TabSelectionTracker implements com.google.android.material.tabs.c_2 {

    @Override
    public final void a(TabLayout.Tab tab) {

    }

    @Override
    public final void b(TabLayout.Tab tab) {
        // Passes this listener and the selected tab to the analytics helper.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

}
