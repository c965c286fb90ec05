/*
 * Receives each goods list result delivered to the search fragment's observer and appends the
 * returned goods to the fragment's adapter. A successful result with non-null data and a non-null
 * list makes the list visible and inserts the new items after the existing ones. A failed result,
 * or one missing its data or list, shows the placeholder instead.
 */
package app.goods.ui;

import com.garlavio.data.Goods;
import com.garlavio.data.GoodsListResult;

import java.util.List;

import app.course.ui.MultiTypeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsListCallback extends Lambda implements Function1 {
    public final GoodsSearchFragment fragment;

    public GoodsListCallback(GoodsSearchFragment goodsSearchFragment) {
        super(1);
        this.fragment = goodsSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        GoodsListResult result = (GoodsListResult) obj;
        Unit unit = Unit.INSTANCE;
        if (result.isSucceed()) {
            GoodsListResult.Data data = result.getData();
            Unit handled = null;
            if (data != null) {
                List<Goods> list = data.getList();
                if (list != null) {
                    GoodsSearchFragment.setLoading(this.fragment, true);
                    MultiTypeAdapter adapter = this.fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List items = (List) adapter.items;
                    // The old size is taken before addAll so notifyItemRangeInserted gets the
                    // first new position. For example, 20 existing items plus 10 new ones notifies
                    // positions 20 to 29.
                    int size = items.size();
                    items.addAll(list);
                    adapter.notifyItemRangeInserted(size, list.size());
                    handled = unit;
                }
            }

            // handled stays null only when data or list was null. A successful but empty result
            // falls back to the placeholder.
            if (handled == null) {
                GoodsSearchFragment.setLoading(this.fragment, false);
            }
        } else {
            GoodsSearchFragment.setLoading(this.fragment, false);
        }

        return unit;
    }
}
