package app.holder2;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.base.view.CircleDotView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the discovery tab (fragment_discovery): search and bell icons, the bell's unread dot,
 * the Featured / Community tabs with their underline, and the pager of the two pages. The challenge
 * banner row (R8 merged its binding here) takes its own constructor: cover image, play icon, player
 * container, video container and video tag.
 */
public final class FragmentDiscoveryBinding {
    public ImageFilterView iconRight;
    public CircleDotView dotView;
    public ImageFilterView iconLeft;
    public View indicator;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    // challenge banner row
    public Object root;
    public Object coverImage;
    public Object playImage;
    public Object playerContainer;
    public Object videoContainer;
    public Object videoTag;

    public FragmentDiscoveryBinding() {
    }

    public FragmentDiscoveryBinding(LinearLayout root, AppCompatImageView coverImage, AppCompatImageView playImage, FrameLayout playerContainer, FrameLayout videoContainer, AppCompatImageView videoTag) {
        this.root = root;
        this.coverImage = coverImage;
        this.playImage = playImage;
        this.playerContainer = playerContainer;
        this.videoContainer = videoContainer;
        this.videoTag = videoTag;
    }
}
