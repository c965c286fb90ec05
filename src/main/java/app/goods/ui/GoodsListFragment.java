/*
 * Shows the goods of one classification, whose code comes from the "classify_code" argument.
 * onViewCreated sets up a vertical list and an empty-state view, hides both, observes the
 * fragment-scoped GoodsViewModel's goodsDetail and requests the first page. Each result goes to
 * GoodsListResultHandler, which appends goods to the adapter and calls updateLoadingState to show
 * either the list or the empty view. A load-more listener on the list requests further pages
 * through GoodsFragmentViewModelLambda id 0. Two GoodsViewModel instances are held, one per scope.
 */
package app.goods.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.dispatch3.ImagePreviewBinding;
import app.clicks.FunctionObserverAdapter;
import app.dispatch3.MainBinding;
import app.course.ui.MultiTypeAdapter;
import app.user.ui.ActionHandler;
import app.user.ui.SwitchLambda;
import app.community.OwnerStoreLambda;
import app.community.ProviderFactoryLambda;

import android.os.BaseBundle;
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

import com.garlavio.goods.viewmodels.GoodsViewModel;
import com.garlavio.ui.views.YYButton;

import kotlin.Lazy;
import app.views.ResultKt;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class GoodsListFragment extends HiltBaseFragment {
    /**
     * Set in onCreateView; updateLoadingState and the result handler read it, so results must not
     * arrive before the view exists.
     */
    public MainBinding binding;
    /**
     * Rebuilt in onViewCreated; its items list is appended to by GoodsListResultHandler and its
     * size gates load-more.
     */
    public MultiTypeAdapter adapter;
    /**
     * Null when there are no arguments or no "classify_code"; passed unchanged to every
     * requestGoods call.
     */
    public String classifyCode;

    // Scoped to this fragment
    public final Lazy goodsViewModel;
    // Shared with the host activity
    public final Lazy activityViewModel;

    /**
     * Only the lazies are built here; createViewModelLazy creates each view model on its first
     * getValue, which for goodsViewModel happens in onViewCreated.
     */
    public GoodsListFragment() {
        // Id 4 falls to the default branch and returns this fragment as the owner.
        GoodsFragmentViewModelLambda ownerProducer = new GoodsFragmentViewModelLambda(this, 4);
        Lazy lazy = LazyKt.lazy(new SwitchLambda(6, ownerProducer));

        // GoodsViewModelOwnerLambda id 0 supplies the owner's creation extras, or empty extras
        // when the owner has none.
        this.goodsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GoodsViewModel.class), new OwnerStoreLambda(29, lazy), new GoodsViewModelOwnerLambda(lazy, 0), new ProviderFactoryLambda(this, 19, lazy));
        // Ids 1, 2 and 3 supply store, extras and factory in the order createViewModelLazy takes
        // them, all taken from the host activity.
        this.activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GoodsViewModel.class), new GoodsFragmentViewModelLambda(this, 1), new GoodsFragmentViewModelLambda(this, 2), new GoodsFragmentViewModelLambda(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = MainBinding.inflate(layoutInflater, viewGroup);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = getArguments();
        this.classifyCode = arguments != null ? arguments.getString("classify_code") : null;
        this.adapter = new MultiTypeAdapter(new ActionHandler(14, this));
        MainBinding mainBinding = this.binding;
        getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) mainBinding.recyclerView).setLayoutManager(layoutManager);
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
        // The callback does nothing until the adapter holds at least one item.
        ResultKt.setOnLoadMoreListener((RecyclerView) this.binding.recyclerView, new GoodsFragmentViewModelLambda(this, 0));
        ((View) ((ImagePreviewBinding) this.binding.emptyState).emptyView).setVisibility(View.GONE);
        ((TextView) ((ImagePreviewBinding) this.binding.emptyState).hintText).setVisibility(View.GONE);
        ((YYButton) ((ImagePreviewBinding) this.binding.emptyState).retryButton).setVisibility(View.GONE);
        // 2131886456: empty-list message
        ((TextView) ((ImagePreviewBinding) this.binding.emptyState).messageText).setText(2131886456);
        ((RecyclerView) this.binding.recyclerView).setVisibility(View.GONE);
        // getValue here is what first creates the fragment-scoped view model.
        LiveData goodsDetail = ((GoodsViewModel) this.goodsViewModel.getValue()).goodsDetail;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        GoodsListResultHandler functionReference = new GoodsListResultHandler(this);
        // Observation follows the view lifecycle, so it ends when the view is destroyed and is
        // registered again on each new view.
        goodsDetail.observe(viewLifecycleOwner, new FunctionObserverAdapter(22, functionReference));
        // Every successful result is appended, not swapped in, so this first page lands in the
        // freshly built, empty adapter.
        GoodsViewModel.requestGoods((GoodsViewModel) this.goodsViewModel.getValue(), null, this.classifyCode, false, 12);
    }

    // Shows the list when loading succeeded, the empty view otherwise
    public static final void updateLoadingState(GoodsListFragment fragment, boolean success) {
        // The empty view and the list always take opposite states.
        MainBinding mainBinding = fragment.binding;
        ((View) ((ImagePreviewBinding) mainBinding.emptyState).emptyView).setVisibility(success ? View.GONE : View.VISIBLE);
        MainBinding mainBinding2 = fragment.binding;
        ((RecyclerView) mainBinding2.recyclerView).setVisibility(success ? View.VISIBLE : View.GONE);
    }
}
