/*
 * Applies a product list result to the home page. On failure, it hides the optionTwo scroll view
 * and attaches an overlay into home_content_container whose retry callback is HomeStateSupplier
 * code 0. On success, it shows the scroll view. With products, it shows the group and wires the
 * optionFour button. It also refills both adapters with the same list, posts HomeScrollRunnable
 * code 0 and queues message 99 after 30 ms. With no products, it hides the group and the subtitle.
 * Both success paths then post HomeScrollRunnable code 1.
 */
package app.home2;

import app.binding.PageLayoutBinding;
import app.clicks.SwitchClickListener;
import app.core.AppUtils;
import app.course.ui.ProductAdapter;
import app.observers.BaseObserver;
import app.views.ResultKt;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.garlavio.R;
import com.garlavio.data.Product;
import com.garlavio.data.ProductListResult;
import com.garlavio.ui.views.YYButton;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListObserver extends BaseObserver {
    public final HomeFragment fragment;

    public ProductListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ProductListResult productListResult = (ProductListResult) o;
        Intrinsics.checkNotNullParameter(productListResult, "result");
        if (productListResult.isSucceed()) {
            PageLayoutBinding pageLayoutBinding = this.fragment.binding;
            if (pageLayoutBinding != null) {
                ResultKt.show((NestedScrollView) pageLayoutBinding.optionTwo);
                ProductListResult.Data data = productListResult.getData();
                List<Product> list = data != null ? data.getList() : null;
                // Message 99 is cancelled before branching, so an empty result leaves none pending
                // and only the non-empty path queues it again.
                this.fragment.getHandler().removeMessages(99);
                if (list != null && !list.isEmpty()) {
                    PageLayoutBinding pageLayoutBinding2 = this.fragment.binding;
                    if (pageLayoutBinding2 != null) {
                        ResultKt.show((Group) pageLayoutBinding2.scrollView);
                        PageLayoutBinding pageLayoutBinding3 = this.fragment.binding;
                        if (pageLayoutBinding3 != null) {
                            ((YYButton) pageLayoutBinding3.optionFour).setOnClickListener(new SwitchClickListener(this.fragment, 18, list));
                            ProductAdapter productAdapter = this.fragment.productAdapter;
                            // The items are refilled in place, then a full change notice makes the
                            // adapter rebind everything.
                            ArrayList productItems = (ArrayList) productAdapter.items;
                            productItems.clear();
                            productItems.addAll(list);
                            productAdapter.notifyDataSetChanged();
                            // Both adapters get the same products in the same order, so position i
                            // refers to the same product in each.
                            ProductAdapter bannerAdapter = this.fragment.bannerAdapter;
                            ArrayList bannerItems = (ArrayList) bannerAdapter.items;
                            bannerItems.clear();
                            bannerItems.addAll(list);
                            bannerAdapter.notifyDataSetChanged();
                            // Posting defers the pager reset until after this callback returns,
                            // when both adapters have already been notified.
                            this.fragment.getHandler().post(new HomeScrollRunnable(this.fragment, 0));
                            this.fragment.getHandler().removeMessages(99);
                            this.fragment.getHandler().sendEmptyMessageDelayed(99, 30L);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    PageLayoutBinding pageLayoutBinding4 = this.fragment.binding;
                    if (pageLayoutBinding4 != null) {
                        ResultKt.hide((Group) pageLayoutBinding4.scrollView);
                        PageLayoutBinding pageLayoutBinding5 = this.fragment.binding;
                        if (pageLayoutBinding5 != null) {
                            ResultKt.hide(pageLayoutBinding5.subtitleText);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The handler runs both posts in order, so with products this scroll runs after
                // the code-0 runnable, and the 30 ms message 99 runs later still.
                this.fragment.getHandler().post(new HomeScrollRunnable(this.fragment, 1));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PageLayoutBinding pageLayoutBinding6 = this.fragment.binding;
        if (pageLayoutBinding6 != null) {
            ResultKt.hide((NestedScrollView) pageLayoutBinding6.optionTwo);
            AppUtils.attachFragmentOverlay(this.fragment, R.id.home_content_container, new HomeStateSupplier(this.fragment, 0), 2);
            return;
        }
        // Like the other branches, it throws when the binding has not been set.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
