/*
 * Runs one of two jobs on the fragment's handler, chosen by the action code. Code 0 jumps the
 * header pager to its first page without animation and binds product 0. Any other code calls
 * scrollToHotSpot. ProductListObserver posts both after a successful product load.
 */
package app.home2;

import app.binding.PageLayoutBinding;

import androidx.viewpager2.widget.ViewPager2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollRunnable implements Runnable {
    public final int action;
    public final HomeFragment fragment;

    public HomeScrollRunnable(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                PageLayoutBinding pageLayoutBinding = homeFragment.binding;
                if (pageLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) pageLayoutBinding.header).setCurrentItem(0, false);
                homeFragment.bindProduct(0);
                return;
            default:
                HomeFragment homeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                homeFragment2.scrollToHotSpot();
                return;
        }
    }
}
