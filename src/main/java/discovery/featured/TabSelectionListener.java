/*
 * Tab listener for the discovery tab bar. It bolds and recolors the selected tab's text, restores
 * the default typeface and the other color on the unselected tab, and moves the indicator to the
 * selected tab's position. Text views are found through DiscoveryFragment.findTextView, and both
 * handlers skip styling when the tab, its view or the text view is null.
 */
package discovery.featured;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.holder2.FragmentDiscoveryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements OnTabSelectedListener {
    public final DiscoveryFragment host;

    public TabSelectionListener(DiscoveryFragment discoveryFragment) {
        this.host = discoveryFragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView findTextView;
        if (tab != null) {
            DiscoveryFragment discoveryFragment = this.host;
            TabLayout.TabView tabView = tab.view;
            if (!(tabView == null || (findTextView = discoveryFragment.findTextView(tabView)) == null)) {
                findTextView.setTypeface(Typeface.DEFAULT);
                Context context = discoveryFragment.getContext();
                // Without a context the color falls back to 0 instead of throwing.
                findTextView.setTextColor(context != null ? context.getColor(2131100488) : 0);
            }
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView findTextView;
        DiscoveryFragment discoveryFragment = this.host;
        if (tab != null) {
            TabLayout.TabView tabView = tab.view;
            if (!(tabView == null || (findTextView = discoveryFragment.findTextView(tabView)) == null)) {
                findTextView.setTypeface(Typeface.DEFAULT_BOLD);
                Context context = discoveryFragment.getContext();
                findTextView.setTextColor(context != null ? context.getColor(2131100486) : 0);
            }
        }
        // The index search below needs binding, so this throws if the fragment's view was never
        // created.
        FragmentDiscoveryBinding fragmentDiscoveryBinding = discoveryFragment.binding;
        if (fragmentDiscoveryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDiscoveryBinding = null;
        }
        int tabCount = fragmentDiscoveryBinding.tabLayout.getTabCount();
        // Finds the tab's index by comparing each tab for equality. For example, selecting the
        // third tab calls updateTabIndicator with 2. A tab that is not in the layout matches
        // nothing, and the indicator is left alone.
        for (int i = 0; i < tabCount; i++) {
            DiscoveryFragment discoveryFragment2 = this.host;
            FragmentDiscoveryBinding fragmentDiscoveryBinding2 = discoveryFragment2.binding;
            if (fragmentDiscoveryBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentDiscoveryBinding2 = null;
            }
            if (Intrinsics.areEqual((Object) fragmentDiscoveryBinding2.tabLayout.getTabAt(i), (Object) tab)) {
                DiscoveryFragment.updateTabIndicator(discoveryFragment2, i);
            }
        }
        // Tracking runs even when the tab was null.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
