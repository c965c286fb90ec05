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
 * Binding of the community page (fragment_community): the app bar with the hot/new tabs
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
        this.appBarLayout = root.findViewById(R.id.community_app_bar);
        this.tabLayout = root.findViewById(R.id.community_tabs);
        this.contentView = root.findViewById(R.id.community_tab_indicator);
        this.avatar = root.findViewById(R.id.community_search);
        this.header = root.findViewById(R.id.community_bell);
        this.notifyDot = root.findViewById(R.id.community_bell_dot);
        this.bannerPager = root.findViewById(R.id.community_banners);
        this.dotContainer = root.findViewById(R.id.community_banner_dots);
        this.viewPager = root.findViewById(R.id.community_pager);
        this.img = root.findViewById(R.id.community_new_post);
        this.errorState = ErrorStateBinding.bind(root.findViewById(R.id.community_error));
    }

    public View getRoot() {
        return this.root;
    }

    public static CommunityBinding inflate(LayoutInflater inflater) {
        return new CommunityBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_community, null, false));
    }
}
