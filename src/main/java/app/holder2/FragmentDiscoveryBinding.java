package app.holder2;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.view.CircleDotView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the discovery tab (fragment_discovery): search and bell icons, the bell's unread dot,
 * the Featured / Community tabs with their underline, and the pager of the two pages.
 */
public final class FragmentDiscoveryBinding {
    public ImageFilterView iconRight;
    public CircleDotView dotView;
    public ImageFilterView iconLeft;
    public View indicator;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
}
