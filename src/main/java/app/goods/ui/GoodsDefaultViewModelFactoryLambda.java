/*
 * Returns the goods activity's default view model factory each time it is invoked, letting a
 * caller defer that lookup until the factory is needed.
 */
package app.goods.ui;

import com.garlavio.goods.pages.GoodsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsDefaultViewModelFactoryLambda extends Lambda implements Function0 {
    public final GoodsActivity activity;

    public GoodsDefaultViewModelFactoryLambda(GoodsActivity goodsActivity) {
        super(0);
        this.activity = goodsActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
