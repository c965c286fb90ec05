/*
 * Zero-argument function that returns the wrapped search activity's default view-model provider
 * factory each time it is invoked, so the factory is read only when a caller asks for it.
 */
package search.ui;

import com.garlavio.search.pages.SearchActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchActivityFactoryProvider extends Lambda implements Function0 {
    public final SearchActivity activity;

    public SearchActivityFactoryProvider(SearchActivity searchActivity) {
        super(0);
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
