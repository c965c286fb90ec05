/*
 * Shows search results as products in a RecyclerView, which ProductListResultHandler fills. The
 * constructor prepares two lazily resolved view models. The products view model is owned by this
 * fragment, since FragmentAccessor selector 4 returns the fragment. The keyword view model comes
 * from the host activity through selectors 1 to 3. Loads read the keyword and launch a coroutine
 * in the products view model's scope, and the load-more hook asks for the next page via selector
 * 0, which calls loadProducts(true).
 */
package search.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerLayoutBinding;
import app.user.ui.SwitchLambda;
import app.community.ProviderFactoryLambda;
import app.goods.ui.GoodsViewModelOwnerLambda;
import jobs.SearchProductsCoroutine;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import app.home.ProductAdapter;
import utils.ToastUtils;
import kotlin.LazyKt;
import view.ViewUtils;

import com.garlavio.search.viewmodels.SearchProductsViewModel;
import com.garlavio.search.viewmodels.SearchViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

public final class SearchProductsFragment extends HiltProductsFragmentBase {
    public RecyclerLayoutBinding binding;
    public final Lazy productsViewModel$delegate;
    public final Lazy searchViewModel$delegate;

    public SearchProductsFragment() {
        FragmentAccessor ownerProducer = new FragmentAccessor(this, 4);
        // Lazy, so the owner is produced at most once and only when a lookup first needs it.
        Lazy owner = LazyKt.lazy(new SwitchLambda(15, ownerProducer));
        productsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchProductsViewModel.class), new GoodsViewModelOwnerLambda(owner, 11), new GoodsViewModelOwnerLambda(owner, 12), new ProviderFactoryLambda(this, 26, owner));
        // The search keyword is shared with the hosting activity.
        searchViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new FragmentAccessor(this, 1), new FragmentAccessor(this, 2), new FragmentAccessor(this, 3));
    }

    /**
     * Null until the first non-empty result attaches a ProductAdapter, and whenever the binding is
     * missing.
     */
    public final ProductAdapter getProductsAdapter() {
        ProductAdapter productAdapter;
        RecyclerLayoutBinding recyclerLayoutBinding = this.binding;
        if (recyclerLayoutBinding != null) {
            RecyclerView.Adapter adapter = recyclerLayoutBinding.list.getAdapter();
            productAdapter = adapter instanceof ProductAdapter ? (ProductAdapter) adapter : null;
        } else {
            productAdapter = null;
        }
        return productAdapter;
    }

    public final void loadProducts(boolean loadMore) {
        String str = ((SearchViewModel) this.searchViewModel$delegate.getValue()).keyword;
        // No keyword means no request and no loading indicator.
        if (str != null) {
            // Loading indicator only for a fresh search, not when paging.
            if (!loadMore) {
                ToastUtils.showLoading(this, 2131296828);
            }
            SearchProductsViewModel searchProductsViewModel = (SearchProductsViewModel) this.productsViewModel$delegate.getValue();
            // The handler clears the old results only when loadMore is false.
            ProductListResultHandler handler = new ProductListResultHandler(this, loadMore);
            searchProductsViewModel.getClass();
            // The launched coroutine is tied to the view model's lifetime, not the view's.
            BuildersKt.launch(ViewModelKt.getViewModelScope(searchProductsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchProductsCoroutine(searchProductsViewModel, loadMore, str, handler, null));
        }
    }

    @Override
    public final void onRefresh() {
        // Empties the list without loading anything. refresh pairs it with a first-page load.
        ProductAdapter productsAdapter = getProductsAdapter();
        if (productsAdapter != null) {
            productsAdapter.products.clear();
            productsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void refresh() {
        onRefresh();
        loadProducts(false);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerLayoutBinding inflateInto = RecyclerLayoutBinding.inflateInto(inflater, viewGroup);
        this.binding = inflateInto;
        // The binding stays set so that results arriving later can reach the list.
        return inflateInto.root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerLayoutBinding recyclerLayoutBinding = this.binding;
        // The load-more callback runs loadProducts(true) through FragmentAccessor selector 0.
        ViewUtils.onLoadMore(recyclerLayoutBinding.list, new FragmentAccessor(this, 0));
        // Runs after the load-more hook is set, as a fresh search that shows the indicator.
        loadProducts(false);
    }
}
