/*
 * Supplies the activity's default view model provider factory as a no-argument Kotlin function,
 * reading it from the activity on each invoke rather than storing it.
 */
package search.ui;

import com.garlavio.search.pages.SearchHistoryActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final SearchHistoryActivity activity;

    public ActivityViewModelFactory(SearchHistoryActivity searchHistoryActivity) {
        super(0);
        this.activity = searchHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
