/*
 * Feeds the discovery pager one BannerFragment per item and records each created page in the home
 * fragment's pageStates by position, so HomePageChangeListener can reach it later.
 */
package app.home2;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.dispatch.CallbackDispatcher;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class BannerPagerAdapter extends FragmentStateAdapter {
    public final HomeFragment home;
    public final List items;

    public BannerPagerAdapter(HomeFragment home, List items) {
        super(home);
        this.home = home;
        this.items = items;
    }

    @Override
    public final Fragment createFragment(int i10) {
        BannerFragment bannerFragment = new BannerFragment();
        Bundle bundle = new Bundle();
        // Every item must be Parcelable, or this cast throws.
        bundle.putParcelable("data", (Parcelable) this.items.get(i10));
        bannerFragment.callback = new CallbackDispatcher(14, bannerFragment);
        bannerFragment.setArguments(bundle);
        // A page recreated at the same position replaces the earlier entry in pageStates.
        this.home.pageStates.put(i10, bannerFragment);
        return bannerFragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
