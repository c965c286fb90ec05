/*
 * Holds the views of two different page layouts in one type, and the constructor decides which
 * parameter each field receives. Both constructors set the final fields, though with different
 * concrete types, which is why several are declared as View or Object. The non-final alias fields
 * are filled only by the constructor serving the page that reads them and stay null otherwise.
 * Callers must therefore know which constructor built an instance before casting a field or
 * relying on an alias.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.post.views.PostEditTextLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ProfileHeaderHolder {
    public final View editLayout;
    public final LinearLayout headerContainer;
    public final TextView titleText;
    /**
     * Declared as Object because the first constructor stores an ErrorStateBinding here and the
     * second an AppBarLayout.
     */
    public final Object appBar;
    public final AppCompatImageView backButton;
    public final ViewGroup toolbarContainer;
    /**
     * The first constructor puts a LottieAnimationView here, which fits because that class is an
     * ImageView subclass.
     */
    public final ImageView coverImage;
    public final View divider;
    public final RecyclerView listView;
    public final View collapsingLayout;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleText;
    public final View avatarView;
    public final TextView countText;
    public final View pagerView;
    public final View shareButton;
    public final AppCompatImageView moreButton;
    public final LinearLayout tabContainer;
    public final View indicatorView;
    public final LinearLayout bottomBar;
    public final View footerView;
    /**
     * The group page's names (second constructor): the whole page, the group's name, its
     * admin's name, its introduction and the list of its topics.
     */
    public View root;
    // the post page's views under the names its scroll listener and observers read
    public RecyclerView commentList;
    /**
     * titleView and binding are set only by the first constructor; after the second they are null.
     */
    public View titleView;
    public View binding;
    /**
     * title, subtitle and intro receive different views depending on the constructor: the first
     * sets only title, to countText, and leaves subtitle and intro null; the second sets them to
     * titleText, shareButton and subtitleText.
     */
    public TextView title;
    public TextView subtitle;
    public TextView intro;
    public View topicList;

    /**
     * Post-page constructor. rootView fills both rootLayout and root, so here the two always
     * match.
     */
    public ProfileHeaderHolder(ConstraintLayout rootView, AppCompatImageView backButton, LinearLayout headerContainer, TextView titleText, LinearLayout tabContainer, PostEditTextLayout editLayout, View divider, TextView subtitleText, AppCompatImageView moreButton, LinearLayout bottomBar, RecyclerView listView, LottieAnimationView coverImage, AppCompatImageView shareButton, ErrorStateBinding appBar, ConstraintLayout contentLayout, TextView countText, LinearLayout toolbarContainer, View footerView, View collapsingLayout, View avatarView, View pagerView, View indicatorView) {
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.editLayout = editLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.moreButton = moreButton;
        this.bottomBar = bottomBar;
        this.listView = listView;
        this.coverImage = coverImage;
        this.shareButton = shareButton;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.toolbarContainer = toolbarContainer;
        this.footerView = footerView;
        this.collapsingLayout = collapsingLayout;
        this.avatarView = avatarView;
        this.pagerView = pagerView;
        this.indicatorView = indicatorView;
        this.root = rootView;
        // commentList shares the listView reference, so scroll code reading either name works on
        // the same RecyclerView.
        this.commentList = listView;
        // In this constructor avatarView ends up under three names: avatarView, titleView and,
        // below, topicList.
        this.titleView = avatarView;
        this.binding = editLayout;
        // the post page reads its fading title bar title as topicList and its share count as title
        this.topicList = avatarView;
        this.title = countText;
    }

    /**
     * Here rootView is stored only as root; rootLayout comes from its own parameter and can be a different
     * layout from the root.
     */
    public ProfileHeaderHolder(ConstraintLayout rootView, ImageView editLayout, LinearLayout headerContainer, TextView titleText, AppBarLayout appBar, AppCompatImageView backButton, Toolbar toolbarContainer, ImageView coverImage, View divider, RecyclerView listView, CollapsingToolbarLayout collapsingLayout, ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView subtitleText, YYRoundedImageView avatarView, TextView countText, ViewPager2 pagerView, TextView shareButton, AppCompatImageView moreButton, LinearLayout tabContainer, MagicIndicator indicatorView, LinearLayout bottomBar, RecyclerView footerView) {
        // The group page passes an ImageView as editLayout, so code expecting the comment box set
        // by the first constructor cannot assume that type.
        this.editLayout = editLayout;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.appBar = appBar;
        this.backButton = backButton;
        this.toolbarContainer = toolbarContainer;
        this.coverImage = coverImage;
        this.divider = divider;
        this.listView = listView;
        this.collapsingLayout = collapsingLayout;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.avatarView = avatarView;
        this.countText = countText;
        this.pagerView = pagerView;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.tabContainer = tabContainer;
        this.indicatorView = indicatorView;
        this.bottomBar = bottomBar;
        this.footerView = footerView;
        this.root = rootView;
        // Group-page aliases: the page's name is titleText, the admin's name is the shareButton
        // text view, the introduction is subtitleText and the topic list is the footerView
        // RecyclerView. commentList, titleView and binding are left null.
        this.title = titleText;
        this.subtitle = shareButton;
        this.intro = subtitleText;
        this.topicList = footerView;
    }
}
