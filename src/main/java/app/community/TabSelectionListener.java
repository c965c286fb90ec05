package app.community;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.c_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Keeps the tab text colour in step with selection. Only selection is reported to analytics.
 */
public final class TabSelectionListener implements c_2 {
    public final CommunityFragment fragment;

    public TabSelectionListener(CommunityFragment communityFragment) {
        this.fragment = communityFragment;
    }

    // Called when a tab loses selection.
    @Override // com.google.android.material.tabs.c_2
    public final void a(TabLayout.Tab tab) {
        fragment.updateTabTextColor(tab, false);
    }

    // Called when a tab becomes selected.
    @Override // com.google.android.material.tabs.c_2
    public final void b(TabLayout.Tab tab) {
        fragment.updateTabTextColor(tab, true);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }
}
