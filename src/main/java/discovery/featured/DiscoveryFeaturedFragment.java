/*
 * Fragment that shows the discovery featured feed in one RecyclerView. onCreateView must run first
 * because it sets binding, which getFeedAdapter and onViewCreated read. onViewCreated installs the
 * adapter and starts a chain of loads, each adding rows through getFeedAdapter: banners first,
 * then products started by BannersCallback, then the first page of posts started by
 * ProductListCallback. fetchFeatured is the single entry for post pages, used by that chain and by
 * the load-more listener, and it uses the view model's loading and hasMore flags to drop
 * overlapping or exhausted requests.
 */
package discovery.featured;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.RecyclerAdapterHelper;
import app.dispatch2.MultiBranchLambda;
import app.home.DiscoveryFeaturedAdapter;
import app.community.LiveDataObserver;
import community.OwnerProducerLambda;
import app.community.OwnerStoreLambda;
import app.community.ProviderFactoryLambda;

import com.garlavio.R;
import com.garlavio.discovery.viewmodels.DiscoveryFeaturedViewModel;
import com.garlavio.main.viewmodels.MainViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import discovery.coroutines.LoadFeaturedTypeCoroutine;
import discovery.coroutines.LoadPostListCoroutine;



import kotlin.Lazy;

import extensions.ContextExtendsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import org.json.JSONObject;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DiscoveryFeaturedFragment extends HiltFragmentBase {
    /**
     * Set in onCreateView; every reader throws an uninitialized-property exception while it is
     * still unset.
     */
    public RecyclerAdapterHelper binding;
    /**
     * Built from FragmentLambda variant 5, which returns this fragment itself as the owner.
     */
    public final Lazy discoveryViewModel$delegate;
    /**
     * Built from FragmentLambda variants 2 to 4, which return the host activity's store, creation
     * extras and factory, so this view model is shared with the activity.
     */
    public final Lazy mainViewModel$delegate;

    public DiscoveryFeaturedFragment() {
        FragmentLambda ownerProducer = new FragmentLambda(this, 5);
        Lazy lazy = LazyKt.lazy(new OwnerProducerLambda(13, ownerProducer));
        this.discoveryViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiscoveryFeaturedViewModel.class), new OwnerStoreLambda(8, lazy), new OwnerStoreLambda(9, lazy), new ProviderFactoryLambda(this, 6, lazy));
        this.mainViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new FragmentLambda(this, 2), new FragmentLambda(this, 3), new FragmentLambda(this, 4));
    }

    /**
     * Requests one page of posts; z10 is true for load-more and false for the first page. Example:
     * with hasMore false, fetchFeatured(f, false) still runs but fetchFeatured(f, true) is
     * dropped. With loading true, both calls are dropped.
     */
    public static final void fetchFeatured(DiscoveryFeaturedFragment discoveryFeaturedFragment, boolean z10) {
        DiscoveryFeaturedViewModel discoveryFeaturedViewModel = (DiscoveryFeaturedViewModel) discoveryFeaturedFragment.discoveryViewModel$delegate.getValue();
        PostListCallback postListCallback = new PostListCallback(discoveryFeaturedFragment, z10);
        discoveryFeaturedViewModel.getClass();
        if (!discoveryFeaturedViewModel.loading && (discoveryFeaturedViewModel.hasMore || !z10)) {
            // Set before the launch, so a second call that arrives before this request completes
            // is rejected by the check above.
            discoveryFeaturedViewModel.loading = true;
            JSONObject jSONObject = new JSONObject();
            discoveryFeaturedViewModel.putParams(jSONObject, z10);
            BuildersKt.launch(ViewModelKt.getViewModelScope(discoveryFeaturedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPostListCoroutine(discoveryFeaturedViewModel, jSONObject, postListCallback));
        }
    }

    /**
     * Returns null while the RecyclerView has no adapter or holds a different kind, so callers
     * must null-check. Throws if called before onCreateView has set binding.
     */
    public final DiscoveryFeaturedAdapter getFeedAdapter() {
        RecyclerAdapterHelper recyclerAdapterHelper = this.binding;
        DiscoveryFeaturedAdapter discoveryFeaturedAdapter = null;
        if (recyclerAdapterHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = recyclerAdapterHelper.recyclerView.getAdapter();
        return adapter instanceof DiscoveryFeaturedAdapter ? (DiscoveryFeaturedAdapter) adapter : discoveryFeaturedAdapter;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(2131493041, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            this.binding = new RecyclerAdapterHelper((ConstraintLayout) inflate, recyclerView);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            return constraintLayout;
        }
        // Reached only when the inflated layout lacks the recyclerView child; the message carries
        // that child's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerView)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The observer is bound to this fragment's view lifecycle.
        LiveEventBus.get("post_like_change").observe(getViewLifecycleOwner(), new LiveDataObserver(2, this));
        RecyclerAdapterHelper recyclerAdapterHelper = this.binding;
        if (recyclerAdapterHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerAdapterHelper = null;
        }
        // Vertical orientation, not reversed.
        recyclerAdapterHelper.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerAdapterHelper recyclerAdapterHelper2 = this.binding;
        if (recyclerAdapterHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerAdapterHelper2 = null;
        }
        ContextExtendsKt.setupRecyclerView(recyclerAdapterHelper2.recyclerView);
        RecyclerAdapterHelper recyclerAdapterHelper3 = this.binding;
        if (recyclerAdapterHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerAdapterHelper3 = null;
        }
        // The adapter must be set before the loads below start, because their callbacks reach it
        // through getFeedAdapter and skip their rows when it is missing.
        recyclerAdapterHelper3.recyclerView.setAdapter(new DiscoveryFeaturedAdapter(new MultiBranchLambda(10, this)));
        RecyclerAdapterHelper recyclerAdapterHelper4 = this.binding;
        if (recyclerAdapterHelper4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerAdapterHelper4 = null;
        }
        // The registered callback is FragmentLambda variant 0, which calls fetchFeatured with
        // load-more true.
        ContextExtendsKt.setTagLongClickListener(recyclerAdapterHelper4.recyclerView, new FragmentLambda(this, 0));
        DiscoveryFeaturedViewModel discoveryFeaturedViewModel = (DiscoveryFeaturedViewModel) this.discoveryViewModel$delegate.getValue();
        BannersCallback bannersCallback = new BannersCallback(this);
        discoveryFeaturedViewModel.getClass();
        // Starts the load chain; its BannersCallback continues with products, and those continue
        // with posts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(discoveryFeaturedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFeaturedTypeCoroutine(bannersCallback, discoveryFeaturedViewModel));
    }
}
