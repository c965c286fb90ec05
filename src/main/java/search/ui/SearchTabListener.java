/*
 * Tab listener for the search screen's TabLayout. A selected tab's first text view is bolded and
 * recoloured, and an unselected one is reset to the default typeface and colour. Selection also
 * finds the tab's index and passes it to the activity's indicator update, then reports the
 * selection to the analytics helper.
 */
package search.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import com.garlavio.search.pages.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

public final class SearchTabListener implements TabLayout.OnTabSelectedListener {
    public final SearchActivity activity;

    public SearchTabListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        TextView findFirstTextView;
        // A null tab, a tab without a view, or a view with no TextView inside is left unstyled,
        // with no error.
        if (!(tab == null || tab.view == null || (findFirstTextView = this.activity.findFirstTextView(tab.view)) == null)) {
            findFirstTextView.setTypeface(Typeface.DEFAULT);
            findFirstTextView.setTextColor(this.activity.getColor(2131100488));
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView findFirstTextView;
        SearchActivity searchActivity = this.activity;
        if (!(tab == null || tab.view == null || (findFirstTextView = searchActivity.findFirstTextView(tab.view)) == null)) {
            findFirstTextView.setTypeface(Typeface.DEFAULT_BOLD);
            findFirstTextView.setTextColor(searchActivity.getColor(2131100480));
        }
        // The loop scans every tab and compares it with equals to find the selected tab's index,
        // then hands that index to the indicator update.
        int tabCount = searchActivity.binding.tabLayout.getTabCount();
        for (int i2 = 0; i2 < tabCount; i2++) {
            if (Objects.equals(searchActivity.binding.tabLayout.getTabAt(i2), tab)) {
                searchActivity.updateTabIndicator(i2);
            }
        }
        // Tracking runs even when the styling above was skipped.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    /**
     * Reselecting the current tab changes neither styling nor the indicator.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
