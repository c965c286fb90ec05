package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.R;
import com.garlavio.base.view.CircleDotView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the community page (fragment_community_area11): the app bar with the hot/new tabs
 * and their underline (contentView), search (avatar), the bell (header) with its unread dot, the
 * banners with their dots, the tabs' pager, the new-post button (img) and the error state. The
 * course search's video row (R8 merged its binding here) is created empty and filled by its adapter.
 */
public final class CommunityBinding {
    public View root;
    public View appBarLayout;
    public TabLayout tabLayout;
    public View contentView;
    public View avatar;
    public View header;
    public CircleDotView notifyDot;
    public ViewPager2 bannerPager;
    public LinearLayout dotContainer;
    public ViewPager2 viewPager;
    public View img;
    public ErrorStateBinding errorState;

    // course search video row
    public Object coverImage;
    public Object videoLayout;
    public Object courseTitle;
    public Object courseHeader;
    public Object bottomSpace;
    public Object durationButton;
    public Object videoTitle;
    public Object statusIcon;
    public Object divider;
    public Object showAllText;

    public CommunityBinding() {
    }

    private CommunityBinding(ConstraintLayout root) {
        this.root = root;
        this.appBarLayout = root.findViewById(R.id.community_app_bar_area11);
        this.tabLayout = root.findViewById(R.id.community_tabs_area11);
        this.contentView = root.findViewById(R.id.community_tab_indicator_area11);
        this.avatar = root.findViewById(R.id.community_search_area11);
        this.header = root.findViewById(R.id.community_bell_area11);
        this.notifyDot = root.findViewById(R.id.community_bell_dot_area11);
        this.bannerPager = root.findViewById(R.id.community_banners_area11);
        this.dotContainer = root.findViewById(R.id.community_banner_dots_area11);
        this.viewPager = root.findViewById(R.id.community_pager_area11);
        this.img = root.findViewById(R.id.community_new_post_area11);
        this.errorState = ErrorStateBinding.bind(root.findViewById(R.id.community_error_area11));
    }

    public View getRoot() {
        return this.root;
    }

    public static CommunityBinding inflate(LayoutInflater inflater) {
        return new CommunityBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_community_area11, null, false));
    }
}
