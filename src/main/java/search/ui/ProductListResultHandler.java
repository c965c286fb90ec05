/*
 * Handles one page of product search results for SearchProductsFragment. It always dismisses the
 * loading indicator. On success it either appends the page to the existing ProductAdapter or, when
 * the list has no adapter yet, sets up a two-column grid and attaches a new adapter. A failed
 * result changes nothing else.
 */
package search.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.RecyclerLayoutBinding;
import app.user.ui.ActionHandler;
import app.deeplink.SpacingDecoration;
import app.util.DensityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.home.ProductAdapter;
import app.util.ViewFinder;
import androidx.viewbinding.ViewBindings;
import utils.ToastUtils;

import com.garlavio.data.ProductListResult;

import java.util.ArrayList;
import java.util.List;

public final class ProductListResultHandler extends Lambda<Unit> implements Function1<ProductListResult, Unit> {
    public final SearchProductsFragment this$0;
    /**
     * Holds the loadMore flag passed by loadProducts: false for a fresh search, true for a further
     * page.
     */
    public final boolean $refresh;

    public ProductListResultHandler(SearchProductsFragment searchProductsFragment, boolean refresh) {
        // Arity 1, for the single ProductListResult argument.
        super(1);
        this.this$0 = searchProductsFragment;
        this.$refresh = refresh;
    }

    @Override
    public final Unit invoke(ProductListResult productListResult) {
        handleResult(productListResult);
        return Unit.INSTANCE;
    }

    public final void handleResult(ProductListResult productListResult) {
        // Runs before the success check, so a failed load also clears the indicator that a fresh
        // search showed.
        ToastUtils.hideLoading(this.this$0);
        if (productListResult.isSucceed()) {
            // A fresh search empties the current items first, so the new keyword's results replace
            // the old ones rather than follow them.
            if (!this.$refresh) {
                ProductAdapter productsAdapter = this.this$0.getProductsAdapter();
                if (productsAdapter != null) {
                    productsAdapter.products.clear();
                    productsAdapter.notifyDataSetChanged();
                }
            }
            ProductListResult.Data data = productListResult.getData();
            // A missing data object or a missing list is treated as an empty page.
            List list = data != null ? data.getList() : null;
            SearchProductsFragment searchProductsFragment = this.this$0;
            if (list == null) {
                list = new ArrayList<>();
            }
            if (!list.isEmpty()) {
                ProductAdapter productsAdapter2 = searchProductsFragment.getProductsAdapter();
                if (productsAdapter2 != null) {
                    if (!list.isEmpty()) {
                        List items = productsAdapter2.products;
                        items.addAll(list);
                        // Insertion starts after the old items. For example, with 20 shown and 10
                        // arriving, the list grows to 30 and positions 20 to 29 are announced.
                        productsAdapter2.notifyItemRangeInserted(items.size() - list.size(), list.size());
                    }
                } else {
                    // First page: set up the grid before attaching the adapter.
                    RecyclerLayoutBinding recyclerLayoutBinding = searchProductsFragment.binding;
                    // Without an activity the page is dropped and the list stays without an
                    // adapter.
                    if (ViewFinder.activityOrNull(searchProductsFragment.getActivity()) != null) {
                        recyclerLayoutBinding.list.setLayoutManager(new GridLayoutManager(searchProductsFragment.getActivity(), 2));
                        RecyclerLayoutBinding recyclerLayoutBinding2 = searchProductsFragment.binding;
                        // Added only on the branch that first attaches the adapter, so later pages
                        // do not stack more spacing.
                        recyclerLayoutBinding2.list.addItemDecoration(new SpacingDecoration(DensityUtils.dp(16), DensityUtils.dp(16), DensityUtils.dp(13), 0));
                        RecyclerLayoutBinding recyclerLayoutBinding3 = searchProductsFragment.binding;
                        FragmentActivity fragmentActivity = (FragmentActivity) ViewFinder.activityOrNull(searchProductsFragment.getActivity());
                        if (fragmentActivity != null) {
                            // The adapter receives its own copy of the page list.
                            recyclerLayoutBinding3.list.setAdapter(new ProductAdapter(fragmentActivity, new ArrayList<>(list), -1, new ActionHandler(22, searchProductsFragment)));
                        }
                    }
                }
            } else {
                // An empty first-page result clears the shown items; an empty paging result keeps
                // them.
                ProductAdapter productsAdapter3 = searchProductsFragment.getProductsAdapter();
                if (productsAdapter3 != null && !this.$refresh) {
                    productsAdapter3.products.clear();
                    productsAdapter3.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
