/*
 * Two callbacks share one class, chosen by the action code. Code 0 takes a Product and simulates a
 * tap on the optionFour button. Any other code takes a page number and moves the header pager
 * there without animation.
 */
package app.home2;

import app.binding.PageLayoutBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.Product;
import com.garlavio.ui.views.YYButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeClickAction extends Lambda implements Function1 {
    /**
     * Fixed at construction. It decides both the branch taken and the type the argument must have.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeClickAction(HomeFragment fragment, int action) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.action) {
            case 0: {
                // The product is only checked for null and is not otherwise used; the button's own
                // click listener does the work.
                Intrinsics.checkNotNullParameter((Product) o, "it");
                PageLayoutBinding pageLayoutBinding = this.fragment.binding;
                if (pageLayoutBinding != null) {
                    ((YYButton) pageLayoutBinding.optionFour).performClick();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any non-zero action expects a Number argument; passing a Product here would
                // throw ClassCastException.
                int intValue = ((Number) o).intValue();
                HomeFragment homeFragment = this.fragment;
                PageLayoutBinding pageLayoutBinding = homeFragment.binding;
                if (pageLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only move the pager when it is not already on the requested page
                if (intValue != ((ViewPager2) pageLayoutBinding.header).getCurrentItem()) {
                    PageLayoutBinding pageLayoutBinding2 = homeFragment.binding;
                    if (pageLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ViewPager2) pageLayoutBinding2.header).setCurrentItem(intValue, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
