/*
 * Applies one GoodsListResult to GoodsListFragment. A succeeded result with non-null data and a
 * non-null list shows the list and appends the goods after the existing items, notifying only the
 * inserted range. A failure, null data or null list shows the empty view instead.
 */
package app.goods.ui;

import com.garlavio.data.Goods;
import com.garlavio.data.GoodsListResult;

import java.util.List;

import app.course.ui.MultiTypeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GoodsListResultHandler extends Lambda implements Function1 {
    public final GoodsListFragment fragment;

    public GoodsListResultHandler(GoodsListFragment goodsListFragment) {
        super(1);
        this.fragment = goodsListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays true unless the list is null; false routes the null-list case to the shared
        // empty-view call below.
        boolean z = true;
        GoodsListResult goodsListResult = (GoodsListResult) obj;
        if (goodsListResult.isSucceed()) {
            GoodsListResult.Data data = goodsListResult.getData();
            if (data != null) {
                List<Goods> list = data.getList();
                if (list != null) {
                    // A non-null but empty list still counts as success, so the list view is shown
                    // even with nothing added.
                    GoodsListFragment.updateLoadingState(this.fragment, true);
                    MultiTypeAdapter adapter = this.fragment.adapter;
                    List items = (List) adapter.items;
                    // Size is taken before addAll so the range starts at the old end; with 10
                    // items and 5 new ones, positions 10 to 14 are notified.
                    int size = items.size();
                    items.addAll(list);
                    adapter.notifyItemRangeInserted(size, list.size());
                } else {
                    z = false;
                }
                if (z) {
                    return Unit.INSTANCE;
                }
            }
            GoodsListFragment.updateLoadingState(this.fragment, false);
            return Unit.INSTANCE;
        }
        GoodsListFragment.updateLoadingState(this.fragment, false);
        return Unit.INSTANCE;
    }
}
