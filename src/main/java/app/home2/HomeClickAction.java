package app.home2;

import app.binding.PageLayoutBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.Product;
import com.garlavio.ui.views.YYButton;

/**
 * One-argument callback whose action picks the behaviour: 0 takes a Product, and any other value
 * takes a page number.
 */
public final class HomeClickAction extends Wa.j_2 implements Va.c_2 {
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
                // The product is only checked for null. The click is forwarded to the optionFour
                // button, whose own listener decides what happens.
                Wa.i_2.f((Product) o, "it");
                PageLayoutBinding pageLayoutBinding = this.fragment.binding;
                if (pageLayoutBinding != null) {
                    ((YYButton) pageLayoutBinding.optionFour).performClick();
                } else {
                    Wa.i_2.l("binding");
                    throw null;
                }
                return Ja.n_2.a;
            }
            default: {
                // The argument must be a Number, and it is truncated to an int page index.
                int intValue = ((Number) o).intValue();
                HomeFragment homeFragment = this.fragment;
                PageLayoutBinding pageLayoutBinding = homeFragment.binding;
                if (pageLayoutBinding == null) {
                    Wa.i_2.l("binding");
                    throw null;
                }
                // Only move the pager when it is not already on the requested page
                if (intValue != ((ViewPager2) pageLayoutBinding.header).getCurrentItem()) {
                    PageLayoutBinding pageLayoutBinding2 = homeFragment.binding;
                    if (pageLayoutBinding2 == null) {
                        Wa.i_2.l("binding");
                        throw null;
                    }
                    ((ViewPager2) pageLayoutBinding2.header).c(intValue, false);
                }
                return Ja.n_2.a;
            }
        }
    }
}
