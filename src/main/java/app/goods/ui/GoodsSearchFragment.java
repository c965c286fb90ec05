/*
 * Fragment that searches goods by a keyword passed in its arguments and shows the results in a
 * RecyclerView that pages as it is scrolled. The constructor sets up two lazily created
 * GoodsViewModel instances, one owned by the fragment and one by the hosting activity.
 * onCreateView inflates the binding. onViewCreated then builds the adapter, wires the load-more
 * function, hides the list and the placeholder's parts, subscribes GoodsListCallback to the view
 * model's goodsDetail data and sends the first request. Each delivered page goes through
 * setLoading, which decides whether the list or the placeholder shows.
 */
package app.goods.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.dispatch3.ImagePreviewBinding;
import app.dispatch3.MainBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.ui.ActionHandler;
import app.user.ui.SwitchLambda;
import app.course.ui.MultiTypeAdapter;
import app.clicks.FunctionObserverAdapter;
import app.community.ProviderFactoryLambda;

import com.garlavio.goods.viewmodels.GoodsViewModel;
import com.garlavio.ui.views.YYButton;

import common.CommonUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class GoodsSearchFragment extends HiltSearchFragmentBase {
    /**
     * Set in onCreateView. Every access checks it for null and throws the uninitialized-property
     * exception if the view has not been created yet.
     */
    public MainBinding binding;
    /**
     * Set from the "keyword" argument in onViewCreated. The load-more function reads it both to
     * decide whether to page and as the term to request.
     */
    public String keyword;
    /**
     * Created in onViewCreated. Its items list is shared with GoodsListCallback, which appends
     * pages, and with the load-more check, which tests whether it is empty.
     */
    public MultiTypeAdapter adapter;
    /**
     * Lazy GoodsViewModel whose owner is this fragment, reached through lazyOwner.
     */
    public final Lazy goodsViewModel$delegate;
    /**
     * Lazy GoodsViewModel whose store, extras and factory come from the hosting activity, so it
     * lives as long as that activity's store rather than this fragment.
     */
    public final Lazy activityViewModel$delegate;

    public GoodsSearchFragment() {
        // lazyOwner wraps GoodsFragmentFunction index 4, which returns this fragment. It is
        // resolved on first use and handed to the two GoodsViewModelOwnerLambda instances passed
        // as the store and extras producers.
        final Lazy lazyOwner  = LazyKt.lazy(new SwitchLambda(7, new GoodsFragmentFunction(this, 4)));
        goodsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(GoodsViewModel.class),
                new GoodsViewModelOwnerLambda(lazyOwner, 1),
                new GoodsViewModelOwnerLambda(lazyOwner, 2),
                new ProviderFactoryLambda(this, 20, lazyOwner)
        );
        // GoodsFragmentFunction indexes 1, 2 and 3 fill the store, extras and factory positions,
        // tying this view model to the hosting activity. Because they call requireActivity, the
        // value must only be read while the fragment is attached.
        activityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(GoodsViewModel.class),
                new GoodsFragmentFunction(this, 1),
                new GoodsFragmentFunction(this, 2),
                new GoodsFragmentFunction(this, 3)
        );
    }

    // true shows the list and hides the placeholder, false the other way round
    public static final void setLoading(GoodsSearchFragment goodsSearchFragment, boolean loading) {
        MainBinding binding;
        binding = goodsSearchFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }

        // Afterwards, exactly one of the placeholder and the
        // list is visible.
        int visibility = loading ? View.GONE : View.VISIBLE;
        ImagePreviewBinding placeholder;
        // Only the placeholder's outer view is toggled here. Its message text and retry button
        // keep the hidden state set in onViewCreated.
        placeholder = (ImagePreviewBinding) binding.placeholder;
        ((View) placeholder.placeholderView).setVisibility(visibility);

        ((RecyclerView)binding.recyclerView).setVisibility(loading ? View.VISIBLE : View.GONE);


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding must exist before onViewCreated runs, since every later step reads it.
        binding = MainBinding.inflate(inflater, parent);
        View root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActionHandler actionHandler = new ActionHandler(15, this);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(actionHandler);
        // The adapter goes into the field before the RecyclerView is configured, because
        // GoodsListCallback and the load-more function read it from there.
        adapter = multiTypeAdapter;
        MainBinding mainBinding = binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            ((RecyclerView) mainBinding.recyclerView).setLayoutManager(layoutManager);
            mainBinding = binding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            } else {
                multiTypeAdapter = adapter;
                if (multiTypeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    return;
                } else {
                    ((RecyclerView) mainBinding.recyclerView).setAdapter((RecyclerView.Adapter)multiTypeAdapter);
                    mainBinding = binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }

                    // The load-more listener invokes GoodsFragmentFunction index 0, which requests
                    // the next page for the stored keyword.
                    CommonUtils.addLoadMoreListener((RecyclerView) mainBinding.recyclerView, new GoodsFragmentFunction(this, 0));
                    mainBinding = binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }

                    ((View) ((ImagePreviewBinding) mainBinding.placeholder).placeholderView).setVisibility(View.GONE);
                    mainBinding = binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    }

                    ((TextView) ((ImagePreviewBinding) mainBinding.placeholder).messageText).setVisibility(View.GONE);
                    mainBinding = binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return ;
                    }

                    ((YYButton) ((ImagePreviewBinding) mainBinding.placeholder).retryButton).setVisibility(View.GONE);
                    mainBinding = binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return;
                    } else {
                        ((TextView) ((ImagePreviewBinding) mainBinding.placeholder).titleText).setText(2131886456);
                        mainBinding = binding;
                        if (mainBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            return;
                        } else {
                            RecyclerView recyclerView = (RecyclerView) mainBinding.recyclerView;
                            recyclerView.setVisibility(View.GONE);
                            LiveData goodsLiveData = ((GoodsViewModel) goodsViewModel$delegate.getValue()).goodsDetail;
                            LifecycleOwner viewLifecycleOwner = GoodsSearchFragment.this.getViewLifecycleOwner();
                            GoodsListCallback goodsListCallback = new GoodsListCallback(GoodsSearchFragment.this);
                            FunctionObserverAdapter observer = new FunctionObserverAdapter(23, goodsListCallback);
                            // Observing with the view lifecycle owner ties delivery to the view's
                            // lifetime, so results arriving after the view is destroyed are not
                            // passed to this callback.
                            goodsLiveData.observe(viewLifecycleOwner, observer);
                            Bundle arguments = getArguments();
                            // Without a keyword argument, no request is sent and keyword stays
                            // null. Load-more then does nothing, because TextUtils.isEmpty is true
                            // for null.
                            if (arguments != null) {
                                String key = arguments.getString("keyword");
                                if (key != null) {
                                    // The keyword is stored before the request so that later pages
                                    // ask for the same term.
                                    this.keyword = key;
                                    GoodsViewModel.requestGoods((GoodsViewModel) goodsViewModel$delegate.getValue(), key, null, false, 12);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
