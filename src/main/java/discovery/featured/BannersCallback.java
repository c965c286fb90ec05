/*
 * Handles the banner result that starts the featured feed. On a successful result with a non-empty
 * list it adds a banner row, and it always adds the tools row. It then launches the product load
 * in the discovery view model's scope, passing a ProductListCallback bound to the same fragment.
 * The feed adapter is fetched again before each add and the add is skipped when it is null.
 */
package discovery.featured;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.Banners;
import com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel;

import app.home.BannerListState;
import app.home.DiscoveryFeaturedAdapter;
import app.home.ToolsItem;

import discovery.coroutines.LoadFeaturedCoroutine;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BannersCallback extends Lambda implements Function1 {
    public final DiscoveryFeaturedFragment this$0;

    public BannersCallback(DiscoveryFeaturedFragment discoveryFeaturedFragment) {
        super(1);
        this.this$0 = discoveryFeaturedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        Banners banners = (Banners) obj;
        Intrinsics.checkNotNullParameter(banners, "bannersResult");
        // A failed result skips the banner row. Null data becomes a null list, so the emptiness
        // check below covers both cases.
        if (banners.isSucceed()) {
            Banners.Data data = banners.getData();
            if (data != null) {
                list = data.getList();
            } else {
                list = null;
            }
            if (!(list == null || list.isEmpty())) {
                DiscoveryFeaturedAdapter feedAdapter = this.this$0.getFeedAdapter();
                if (feedAdapter != null) {
                    feedAdapter.addItem(new BannerListState(list));
                }
            }
        }
        // The tools row sits outside the success check, so it is added even when the banners
        // request failed.
        DiscoveryFeaturedAdapter feedAdapter2 = this.this$0.getFeedAdapter();
        if (feedAdapter2 != null) {
            feedAdapter2.addItem(new ToolsItem());
        }
        DiscoveryFeaturedViewModel discoveryFeaturedViewModel = (DiscoveryFeaturedViewModel) this.this$0.discoveryViewModel$delegate.getValue();
        ProductListCallback productListCallback = new ProductListCallback(this.this$0);
        discoveryFeaturedViewModel.getClass();
        // The product request starts only from here, after the banner and tools rows have been
        // added, rather than in parallel with the banners request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(discoveryFeaturedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFeaturedCoroutine(productListCallback, discoveryFeaturedViewModel));
        return Unit.INSTANCE;
    }
}
