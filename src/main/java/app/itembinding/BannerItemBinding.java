package app.itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.R;

/**
 * Views of one hot-spot page of the product tab (layout fragment_home_banner_area13): the pager of
 * that section's banners.
 */
public final class BannerItemBinding {
    public final FrameLayout root;
    public final ViewPager2 bannerPager;
    public final ViewPager2 _binding;

    public BannerItemBinding(FrameLayout root, ViewPager2 bannerPager) {
        this.root = root;
        this.bannerPager = bannerPager;
        this._binding = bannerPager;
    }

    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_home_banner_area13, parent, false);
        return new BannerItemBinding((FrameLayout) view, (ViewPager2) view.findViewById(R.id.home_banner_pager_area13));
    }
}
