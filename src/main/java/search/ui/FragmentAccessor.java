/*
 * Supplies, as a zero-argument Kotlin function, either a paging trigger or the pieces
 * SearchProductsFragment needs to reach its view models. Selector 0 loads the next page. Selectors
 * 1 to 3 return the host activity's view-model store, creation extras and factory. Any other value
 * returns the fragment itself. The fragment creates one instance per role in its constructor and
 * in onViewCreated.
 */
package search.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Load-more callback and view-model owner suppliers for SearchProductsFragment, chosen by {@code which}. */
public final class FragmentAccessor extends Lambda implements Function0 {
    public final int which;
    public final SearchProductsFragment $this_activityViewModels;

    public FragmentAccessor(SearchProductsFragment fragment, int which) {
        super(0);
        this.which = which;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // Each call reads the activity again through requireActivity, so cases 1 to 3 work only
        // while the fragment is attached.
        switch (which) {
            case 0:
                $this_activityViewModels.loadProducts(true);
                return Unit.INSTANCE;
            case 1:
                {
                    ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
                    return viewModelStore;
                }
            case 2:
                return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity()
                            .getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            default:
                return this.$this_activityViewModels;
        }
    }
}
