/*
 * One no-argument function class with two roles chosen by index: index 0 returns the activity's
 * view model store, and any other index returns its default creation extras, read from the
 * activity on each call.
 */
package search.ui;

import com.garlavio.search.pages.SearchHistoryActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final SearchHistoryActivity activity;

    public final int index;

    public ActivityViewModelSource(SearchHistoryActivity searchHistoryActivity, int index) {
        super(0);
        this.index = index;
        this.activity = searchHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched, so every other index falls to the extras branch, not just 1.
        switch (this.index) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
