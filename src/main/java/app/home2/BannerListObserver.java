/*
 * Applies a banner result to the header pager and its title. A failed result changes nothing. A
 * successful result with no banners hides both views. Otherwise both views are shown and a
 * BannerAdapter is installed over a copy of the list, and taps on it go through BannerClickAction
 * back to the same fragment. The fragment's binding must already be set, or each branch throws an
 * uninitialized-property exception.
 */
package app.home2;

import app.binding.PageLayoutBinding;
import app.observers.BaseObserver;
import app.views.ResultKt;
import ui.adapters.BannerAdapter;

import kotlin.collections.CollectionsKt;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.Banners;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BannerListObserver extends BaseObserver {
    public final HomeFragment fragment;

    public BannerListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Banners banners = (Banners) o;
        List<Banners.Banner> list;
        Intrinsics.checkNotNullParameter(banners, "result");
        // Results that did not succeed fall through untouched, so the header keeps whatever it
        // showed before.
        if (banners.isSucceed()) {
            Banners.Data data = banners.getData();
            HomeFragment homeFragment = this.fragment;
            List<Banners.Banner> list2 = null;
            if (data != null) {
                list = data.getList();
            } else {
                list = null;
            }
            // Null data, a null list and an empty list are all treated as "no banners".
            if (list == null || list.isEmpty()) {
                PageLayoutBinding pageLayoutBinding = homeFragment.binding;
                if (pageLayoutBinding != null) {
                    ResultKt.hide((ViewPager2) pageLayoutBinding.headerImage);
                    PageLayoutBinding pageLayoutBinding2 = homeFragment.binding;
                    if (pageLayoutBinding2 != null) {
                        ResultKt.hide(pageLayoutBinding2.titleText);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            PageLayoutBinding pageLayoutBinding3 = homeFragment.binding;
            if (pageLayoutBinding3 != null) {
                ResultKt.show((ViewPager2) pageLayoutBinding3.headerImage);
                PageLayoutBinding pageLayoutBinding4 = homeFragment.binding;
                if (pageLayoutBinding4 != null) {
                    ResultKt.show(pageLayoutBinding4.titleText);
                    PageLayoutBinding pageLayoutBinding5 = homeFragment.binding;
                    if (pageLayoutBinding5 != null) {
                        FragmentActivity activity = homeFragment.getActivity();
                        // The list is read from data again here. If no activity is attached, the
                        // views stay shown but no adapter is set.
                        if (!(activity == null || data == null || (list2 = data.getList()) == null)) {
                            // toMutableList builds a new list, so the adapter does not share the
                            // result's list.
                            ArrayList bannerList = (ArrayList) CollectionsKt.toMutableList(list2);
                            BannerClickAction clickAction = new BannerClickAction(homeFragment);
                            ((ViewPager2) pageLayoutBinding5.headerImage).setAdapter(new BannerAdapter(activity, bannerList, clickAction));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
