/*
 * Groups the fragment's no-argument callbacks in one class, with $arity choosing the branch.
 * Variant 0 loads the next page of posts and variant 1 switches the main tab. Variants 2 to 4
 * supply the activity's view model store, creation extras and factory, and any other value returns
 * the fragment itself as a view model owner.
 */
package discovery.featured;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.garlavio.main.viewmodels.MainViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentLambda extends Lambda implements Function0 {
    public final int $arity;
    public final DiscoveryFeaturedFragment this$0;

    public FragmentLambda(DiscoveryFeaturedFragment discoveryFeaturedFragment, int i) {
        super(0);
        this.$arity = i;
        this.this$0 = discoveryFeaturedFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                DiscoveryFeaturedFragment.fetchFeatured(this.this$0, true);
                return Unit.INSTANCE;
            case 1:
                ((MainViewModel) this.this$0.mainViewModel$delegate.getValue()).selectedTab.setValue("donner_plus");
                return Unit.INSTANCE;
            case 2:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so variants 2 to 4 only work after attach.
                ViewModelStore viewModelStore = this.this$0.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 3:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            case 4:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.this$0.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                return this.this$0;
        }
    }
}
