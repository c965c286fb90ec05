/*
 * Zero-argument function that reads one view-model source from the wrapped search activity when
 * invoked. The id chosen at construction picks the source: 0 gives the activity's view-model
 * store, and any other value gives its default creation extras.
 */
package search.ui;

import com.garlavio.search.pages.SearchActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchActivityStoreProvider extends Lambda implements Function0 {
    public final int id;
    public final SearchActivity activity;

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so ids 1, 2 or any other number all fall to the
        // creation-extras branch.
        switch (this.id) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public SearchActivityStoreProvider(SearchActivity searchActivity, int i2) {
        super(0);
        this.id = i2;
        this.activity = searchActivity;
    }
}
