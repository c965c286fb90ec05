/*
 * Backs several Kotlin lambdas with one class, where index chooses what invoke does. Index 0
 * reloads the fragment's posts, passing true, and returns Unit. Indexes 1 to 3 return the hosting
 * activity's view model store, default creation extras and default factory, so a view model built
 * from them lives as long as the activity. Any other index returns the fragment itself.
 */
package search.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostsFragmentAccessor extends Lambda implements Function0 {
    public final SearchPostsFragment fragment;

    public final int index;

    public PostsFragmentAccessor(SearchPostsFragment searchPostsFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = searchPostsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.fragment.loadPosts(true);
                return Unit.INSTANCE;
            case 1:
                // requireActivity throws if the fragment is not attached, so indexes 1 to 3 work
                // only while it is.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                return this.fragment;
        }
    }
}
