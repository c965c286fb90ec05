/*
 * Returns the goods activity's view model store for id 0 and its default creation extras for any
 * other id, to be passed as a producer when a view model is created.
 */
package app.goods.ui;

import com.garlavio.goods.pages.GoodsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsViewModelStoreLambda extends Lambda implements Function0 {
    public final int id;
    public final GoodsActivity activity;

    public GoodsViewModelStoreLambda(GoodsActivity goodsActivity, int i) {
        super(0);
        this.id = i;
        this.activity = goodsActivity;
    }

    @Override
    public final Object invoke() {
        // Every nonzero id, negative ones included, selects the extras.
        if (this.id == 0) {
            return this.activity.getViewModelStore();
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
