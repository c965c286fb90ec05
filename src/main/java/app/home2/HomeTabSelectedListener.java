/*
 * Keeps the discovery pager in step from the tab side. Selecting and unselecting restyle the tab
 * through updateTabStyle. On selection, the tab's index is found by scanning footerView. The
 * optionOne pager is moved there without animation, and the selection is then reported to
 * SensorsData auto-tracking. Reselecting a tab does nothing.
 */
package app.home2;

import app.binding.PageLayoutBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;

    public HomeTabSelectedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        this.fragment.updateTabStyle(tab, false);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.fragment.updateTabStyle(tab, true);
        PageLayoutBinding pageLayoutBinding = this.fragment.binding;
        if (pageLayoutBinding != null) {
            // The listener receives a Tab rather than an index, so its position is found by
            // comparing it with each tab in turn.
            int tabCount = ((TabLayout) pageLayoutBinding.footerView).getTabCount();
            int i10 = 0;
            while (true) {
                if (i10 < tabCount) {
                    PageLayoutBinding pageLayoutBinding2 = this.fragment.binding;
                    if (pageLayoutBinding2 != null) {
                        if (Intrinsics.areEqual(tab, ((TabLayout) pageLayoutBinding2.footerView).getTabAt(i10))) {
                            PageLayoutBinding pageLayoutBinding3 = this.fragment.binding;
                            if (pageLayoutBinding3 != null) {
                                // When the pager is already on this index, for example after
                                // HomePageChangeListener selected the tab, nothing moves and the
                                // scan just runs to the end.
                                if (((ViewPager2) pageLayoutBinding3.optionOne).getCurrentItem() != i10) {
                                    PageLayoutBinding pageLayoutBinding4 = this.fragment.binding;
                                    if (pageLayoutBinding4 != null) {
                                        ((ViewPager2) pageLayoutBinding4.optionOne).setCurrentItem(i10, false);
                                        // The loop stops after the pager moves; tracking below
                                        // still runs.
                                        break;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        i10++;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    break;
                }
            }
            // Tracking runs on every selection, whether the pager moved or no tab matched.
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
