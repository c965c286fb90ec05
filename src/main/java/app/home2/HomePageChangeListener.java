/*
 * Keeps the discovery section in step when the pager settles on a page. It resets the inner pager
 * of that page's BannerFragment to its first item, using the entry BannerPagerAdapter stored in
 * pageStates. It selects the matching tab if it is not already selected. It recolours the dots so
 * only this page's dot uses the highlight colour. Finally it restarts the three-second message
 * 100.
 */
package app.home2;

import app.binding.PageLayoutBinding;
import app.binding.BannerItemBinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.view.CircleDotView;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

public final class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int i10) {
        int i11;
        // The reset is skipped when no page is recorded at this position, when the fragment is no
        // longer added, or when its view binding is still null.
        BannerFragment bannerFragment = this.fragment.pageStates.get(i10);
        // Reset the inner pager of the newly shown page to its first item
        if (bannerFragment != null && bannerFragment.isAdded()) {
            BannerItemBinding itemBinding = bannerFragment.binding;
            if (itemBinding != null) {
                ((ViewPager2) itemBinding._binding).setCurrentItem(0, false);
            }
        }
        PageLayoutBinding pageLayoutBinding = this.fragment.binding;
        if (pageLayoutBinding != null) {
            // getTabAt returns null for an index with no tab, in which case tab selection is
            // skipped.
            TabLayout.Tab h10 = ((TabLayout) pageLayoutBinding.footerView).getTabAt(i10);
            if (h10 != null) {
                PageLayoutBinding pageLayoutBinding2 = this.fragment.binding;
                if (pageLayoutBinding2 != null) {
                    // Selecting the tab fires HomeTabSelectedListener. That listener moves the
                    // pager only when its current item differs, so the two listeners do not bounce
                    // back and forth.
                    if (((TabLayout) pageLayoutBinding2.footerView).getSelectedTabPosition() != i10) {
                        PageLayoutBinding pageLayoutBinding3 = this.fragment.binding;
                        if (pageLayoutBinding3 != null) {
                            ((TabLayout) pageLayoutBinding3.footerView).selectTab(h10, true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            PageLayoutBinding pageLayoutBinding4 = this.fragment.binding;
            if (pageLayoutBinding4 != null) {
                // With a single discovery the container holds no dots, because HomeDataObserver
                // adds them only for two or more, so the recolouring is skipped.
                if (pageLayoutBinding4.tabContainer.getChildCount() > 0) {
                    PageLayoutBinding pageLayoutBinding5 = this.fragment.binding;
                    if (pageLayoutBinding5 != null) {
                        int childCount = pageLayoutBinding5.tabContainer.getChildCount();
                        for (int i12 = 0; i12 < childCount; i12++) {
                            PageLayoutBinding pageLayoutBinding6 = this.fragment.binding;
                            if (pageLayoutBinding6 != null) {
                                View childAt = pageLayoutBinding6.tabContainer.getChildAt(i12);
                                // Children that are not CircleDotView are skipped, but they still
                                // count toward the index compared with the page.
                                CircleDotView circleDotView = childAt instanceof CircleDotView ? (CircleDotView) childAt : null;
                                if (circleDotView != null) {
                                    // For example, selecting page 2 of 4 highlights dot 2 and
                                    // gives dots 0, 1 and 3 the other colour.
                                    if (i12 == i10) {
                                        i11 = this.fragment.getResources().getColor(2131100529, null);
                                    } else {
                                        i11 = this.fragment.getResources().getColor(2131100532, null);
                                    }
                                    circleDotView.setColor(i11);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Removing before sending leaves exactly one message 100 queued, timed from this
                // selection.
                this.fragment.getHandler().removeMessages(100);
                this.fragment.getHandler().sendEmptyMessageDelayed(100, 3000L);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
