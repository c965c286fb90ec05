/*
 * No-argument function for GoodsListFragment whose job is picked by id. Id 0 requests the next
 * page of goods; ids 1, 2 and 3 return the host activity's view model store, creation extras and
 * default factory, feeding the fragment's activity-scoped view model; any other id returns the
 * fragment itself as an owner.
 */
package app.goods.ui;

import com.garlavio.goods.viewmodels.GoodsViewModel;

import java.util.List;

import app.course.ui.MultiTypeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsFragmentViewModelLambda extends Lambda implements Function0 {
    public final int id;
    public final GoodsListFragment fragment;

    public GoodsFragmentViewModelLambda(GoodsListFragment goodsListFragment, int i) {
        super(0);
        this.id = i;
        this.fragment = goodsListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Load more: only once the list already holds items
                MultiTypeAdapter adapter = this.fragment.adapter;
                // With no items yet nothing is requested; the first page comes from the fragment's
                // own request in onViewCreated.
                if (((List) adapter.items).size() > 0) {
                    // The true flag sets this apart from the initial request, which passes false.
                    GoodsViewModel.requestGoods((GoodsViewModel) this.fragment.goodsViewModel.getValue(), null, this.fragment.classifyCode, true, 8);
                }
                return Unit.INSTANCE;
            case 1:
                // requireActivity() throws if the fragment is not attached to an activity.
                return this.fragment.requireActivity().getViewModelStore();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 3:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
