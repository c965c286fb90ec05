/*
 * Handles the product result that follows the banners stage. On success with a non-null list it
 * adds three rows in order: a section header whose action switches the main tab through
 * FragmentLambda variant 1, the product row, and a line item. Afterwards it requests the first
 * page of posts in every case.
 */
package discovery.featured;

import com.garlavio.data.Product;
import com.garlavio.data.ProductListResult;

import app.home.DiscoveryFeaturedAdapter;
import app.home.LineItem;
import app.home.SearchResultState;
import app.home.StyledDialogConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ProductListCallback extends Lambda implements Function1 {
    public final DiscoveryFeaturedFragment this$0;

    public ProductListCallback(DiscoveryFeaturedFragment discoveryFeaturedFragment) {
        super(1);
        this.this$0 = discoveryFeaturedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ProductListResult productListResult = (ProductListResult) obj;
        Intrinsics.checkNotNullParameter(productListResult, "productsResult");
        if (productListResult.isSucceed()) {
            ProductListResult.Data data = productListResult.getData();
            if (data != null) {
                List<Product> list = data.getList();
                if (list != null) {
                    DiscoveryFeaturedFragment discoveryFeaturedFragment = this.this$0;
                    DiscoveryFeaturedAdapter feedAdapter = discoveryFeaturedFragment.getFeedAdapter();
                    if (feedAdapter != null) {
                        // The header's action changes MainViewModel.selectedTab, which is shared
                        // with the activity.
                        feedAdapter.addItem(new StyledDialogConfig(2131887084, new FragmentLambda(discoveryFeaturedFragment, 1)));
                    }
                    DiscoveryFeaturedAdapter feedAdapter2 = discoveryFeaturedFragment.getFeedAdapter();
                    if (feedAdapter2 != null) {
                        feedAdapter2.addItem(new SearchResultState(list));
                    }
                    DiscoveryFeaturedAdapter feedAdapter3 = discoveryFeaturedFragment.getFeedAdapter();
                    if (feedAdapter3 != null) {
                        feedAdapter3.addItem(new LineItem());
                    }
                }
            }
        }
        // Runs outside the success check with load-more false. Posts therefore load even when the
        // products request failed, and the hasMore flag does not block this first page.
        DiscoveryFeaturedFragment.fetchFeatured(this.this$0, false);
        return Unit.INSTANCE;
    }
}
