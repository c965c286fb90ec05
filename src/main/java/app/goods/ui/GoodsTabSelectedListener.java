/*
 * Keeps the goods activity's tab styling in step with selection, calling updateTabStyle with true
 * for the newly selected tab and false for the one left behind. Selections are also reported to
 * analytics; reselecting does nothing.
 */
package app.goods.ui;

import com.garlavio.goods.pages.GoodsActivity;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class GoodsTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final GoodsActivity activity;

    public GoodsTabSelectedListener(GoodsActivity goodsActivity) {
        this.activity = goodsActivity;
    }

    // Tab unselected
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        activity.updateTabStyle(tab, false);
    }

    // Tab selected
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.updateTabStyle(tab, true);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    /**
     * Reselecting the current tab leaves its style and analytics untouched.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
