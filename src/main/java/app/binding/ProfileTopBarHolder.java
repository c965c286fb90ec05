/*
 * Binds the header views of three page layouts to one set of fields, with one constructor per
 * layout, and the static bind picks the layout at run time. bind checks for the topic page's
 * content view and hands that layout to bindTopicPage, which looks up every required child, fails
 * on the first one absent and then fills the topic page's alias fields; any other view is bound as
 * the instructor page. The first constructor serves the post page and sets its own aliases and
 * root, while the other two leave root to the binding method that calls them. Fields mean
 * different views per layout, so readers must know which path built the holder.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.R;
import com.garlavio.ui.views.YYAvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ProfileTopBarHolder {
    public final LinearLayout navContainer;
    public final ViewPager2 viewPager;
    public final LinearLayout tabBar;
    public final TextView nameText;
    public final TextView statusText;
    public final ConstraintLayout profileLayout;
    public final View infoContainer;
    public final TextView levelText;
    public final View backIcon;
    public final View actionView;
    public final ViewGroup menuContainer;
    public final TextView countLabel;
    public final TextView dateText;
    public final View avatarView;
    public final View iconView;
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    /** The inflated layout's root, set by bind. */
    public View root;
    /** The post page's image dots (first constructor). */
    public View dotContainer;
    // the post page's image dots under the name its adapter reads
    public View indicatorContainer;
    /**
     * The topic page's names for its views: the intro block (introView, introLayout) and its text,
     * the content shown once the topic loaded, the cover, the post count, the header, the tool bar
     * and the app bar.
     */
    public View introView;
    public View introLayout;
    public TextView introText;
    public View contentView;
    public View coverImage;
    public TextView countText;
    public View headerLayout;
    public View toolbar;
    public View appBar;

    /**
     * Post-page constructor, taking a LinearLayout root. It is the only constructor that sets
     * dotContainer and indicatorContainer, and the only one that sets root itself.
     */
    public ProfileTopBarHolder(LinearLayout rootView, ViewPager2 viewPager, LinearLayout tabBar, TextView nameText, TextView statusText, ConstraintLayout profileLayout, LinearLayout infoContainer, TextView levelText, RecyclerView backIcon, ConstraintLayout actionView, FrameLayout menuContainer, TextView countLabel, TextView dateText, YYAvatarView avatarView, TextView iconView, FrameLayout frameTop, FrameLayout frameBottom) {
        this.navContainer = rootView;
        this.viewPager = viewPager;
        this.tabBar = tabBar;
        this.nameText = nameText;
        this.statusText = statusText;
        this.profileLayout = profileLayout;
        this.infoContainer = infoContainer;
        this.levelText = levelText;
        this.backIcon = backIcon;
        this.actionView = actionView;
        this.menuContainer = menuContainer;
        this.countLabel = countLabel;
        this.dateText = dateText;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        // the image dots' row, which the adapter's lookup only checks for (the text's container
        // is infoContainer)
        this.dotContainer = rootView.findViewById(R.id.row_label);
        this.indicatorContainer = this.dotContainer;
        // the post page's holder hands its root on as root
        this.root = rootView;
        // the post page's video cover frame, which a tap on its play text hides (SwitchClickListener 13)
        this.coverImage = frameTop;
    }

    /**
     * Topic-page constructor, called by bindTopicPage, which sets root and the topic aliases
     * afterwards; on its own it leaves them null.
     */
    public ProfileTopBarHolder(ConstraintLayout rootView, TextView nameText, LinearLayout navContainer, AppBarLayout tabBar, AppCompatImageView backIcon, Toolbar menuContainer, ImageView iconView, CollapsingToolbarLayout frameTop, ConstraintLayout profileLayout, ConstraintLayout avatarView, ConstraintLayout infoContainer, TextView statusText, ViewPager2 viewPager, TextView levelText, TextView countLabel, MagicIndicator frameBottom, View actionView, TextView dateText) {
        this.nameText = nameText;
        this.navContainer = navContainer;
        this.tabBar = tabBar;
        this.backIcon = backIcon;
        this.menuContainer = menuContainer;
        this.iconView = iconView;
        this.frameTop = frameTop;
        this.profileLayout = profileLayout;
        this.avatarView = avatarView;
        this.infoContainer = infoContainer;
        this.statusText = statusText;
        this.viewPager = viewPager;
        this.levelText = levelText;
        this.countLabel = countLabel;
        this.frameBottom = frameBottom;
        this.actionView = actionView;
        this.dateText = dateText;
    }

    /**
     * Instructor-page constructor. Its last two parameters land in differently named fields:
     * dateText, a YYAvatarView, is stored in infoContainer, and binding, a TextView, is stored in
     * dateText. bind passes instructor_nav_avatar and instructor_nav_name in those positions.
     */
    public ProfileTopBarHolder(ConstraintLayout rootView, AppBarLayout tabBar, YYAvatarView avatarView, AppCompatImageView backIcon, Toolbar menuContainer, ImageView iconView, CollapsingToolbarLayout frameTop, TextView nameText, ConstraintLayout profileLayout, TextView statusText, AppCompatImageView actionView, TextView levelText, TextView countLabel, ViewPager2 viewPager, MagicIndicator frameBottom, LinearLayout navContainer, YYAvatarView dateText, TextView binding) {
        this.tabBar = tabBar;
        this.avatarView = avatarView;
        this.backIcon = backIcon;
        this.menuContainer = menuContainer;
        this.iconView = iconView;
        this.frameTop = frameTop;
        this.nameText = nameText;
        this.profileLayout = profileLayout;
        this.statusText = statusText;
        this.actionView = actionView;
        this.levelText = levelText;
        this.countLabel = countLabel;
        this.viewPager = viewPager;
        this.frameBottom = frameBottom;
        this.navContainer = navContainer;
        this.infoContainer = dateText;
        this.dateText = binding;
    }

    /**
     * The instructor page's header (layout instructor_info_activity), through the third
     * constructor; the topic page's layout goes to bindTopicPage.
     */
    public static ProfileTopBarHolder bind(View view) {
        // findViewById searches the whole tree, so any layout that contains topic_page_content at
        // any depth is treated as the topic page; everything else falls through to the instructor
        // binding.
        if (view.findViewById(R.id.topic_page_content) != null) {
            return bindTopicPage(view);
        }
        // Unlike bindTopicPage, these lookups are not checked. A missing id reaches the
        // constructor as null, and a view of the wrong type throws ClassCastException where the
        // generic findViewById result is converted to the parameter type. The arguments follow the
        // third constructor's order, so instructor_background becomes iconView and
        // instructor_collapsing becomes frameTop.
        ProfileTopBarHolder holder = new ProfileTopBarHolder((ConstraintLayout) view, (AppBarLayout) view.findViewById(R.id.instructor_app_bar), (YYAvatarView) view.findViewById(R.id.instructor_avatar),
                view.findViewById(R.id.instructor_back), view.findViewById(R.id.instructor_toolbar), view.findViewById(R.id.instructor_background),
                view.findViewById(R.id.instructor_collapsing), view.findViewById(R.id.instructor_instruments), view.findViewById(R.id.instructor_profile),
                view.findViewById(R.id.instructor_verified_name), view.findViewById(R.id.instructor_verified_logo), view.findViewById(R.id.instructor_join_date),
                view.findViewById(R.id.instructor_name), view.findViewById(R.id.instructor_pager), view.findViewById(R.id.instructor_tabs),
                view.findViewById(R.id.instructor_nav), view.findViewById(R.id.instructor_nav_avatar), view.findViewById(R.id.instructor_nav_name));
        // The constructor does not keep the root, so it is set here. The view was cast to
        // ConstraintLayout above, so a root of another type throws ClassCastException before this
        // point.
        holder.root = view;
        return holder;
    }

    /**
     * The topic page (view_profile_page), through the second constructor. Throws
     * NullPointerException naming the first missing child id.
     */
    private static ProfileTopBarHolder bindTopicPage(View view) {
        // The order of ids must match the constructor's parameter order, because views[i] is
        // passed by position. For example, topic_page_content sits at index 7, goes in as
        // profileLayout and becomes contentView below.
        int[] ids = {R.id.topic_page_post, R.id.topic_page_title_bar, R.id.topic_page_app_bar, R.id.topic_page_back,
                R.id.topic_page_toolbar, R.id.topic_page_cover, R.id.topic_page_collapsing, R.id.topic_page_content,
                R.id.topic_page_header, R.id.topic_page_intro, R.id.topic_page_intro_text, R.id.topic_page_pager,
                R.id.topic_page_count, R.id.topic_page_more, R.id.topic_page_tabs, R.id.topic_page_title_background,
                R.id.topic_page_title};
        View[] views = new View[ids.length];
        // Each lookup runs before any cast, so a missing child surfaces as a NullPointerException
        // naming its resource rather than as a null field.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the id's full package:type/name form. The loop stops at
                // the first missing child, so ids absent after it are not reported.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Only views[15], the title background, is passed uncast, because its parameter is a plain
        // View.
        ProfileTopBarHolder holder = new ProfileTopBarHolder((ConstraintLayout) view, (TextView) views[0], (LinearLayout) views[1],
                (AppBarLayout) views[2], (AppCompatImageView) views[3], (Toolbar) views[4], (ImageView) views[5],
                (CollapsingToolbarLayout) views[6], (ConstraintLayout) views[7], (ConstraintLayout) views[8],
                (ConstraintLayout) views[9], (TextView) views[10], (ViewPager2) views[11], (TextView) views[12],
                (TextView) views[13], (MagicIndicator) views[14], views[15], (TextView) views[16]);
        // These aliases give the topic page's names to fields already set: introView and
        // introLayout both point at the intro container, contentView at topic_page_content,
        // coverImage at the cover, countText at the post count, headerLayout at the header,
        // toolbar at the Toolbar and appBar at the AppBarLayout.
        holder.root = view;
        holder.introView = holder.infoContainer;
        holder.introLayout = holder.infoContainer;
        holder.introText = holder.statusText;
        holder.contentView = holder.profileLayout;
        holder.coverImage = holder.iconView;
        holder.countText = holder.levelText;
        holder.headerLayout = holder.avatarView;
        holder.toolbar = holder.menuContainer;
        holder.appBar = holder.tabBar;
        return holder;
    }
}
