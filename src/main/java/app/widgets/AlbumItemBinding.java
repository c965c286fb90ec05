package app.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.EditBinding;

import com.garlavio.R;
import com.garlavio.base.view.Title;

/**
 * Binding of the title bar that screens include under one id: the Title view itself, its back icon
 * and its title text, and the close icon, the text button and the bottom divider it may hold.
 * Screens read these parts under their own names, which bind fills as well. The vote detail
 * screen's binding (R8 merged it here) takes its own constructor: the page header, the list, the
 * title bar binding, the title, the bottom bar and the comment button; so does the guide screen's
 * (back, next, page dots, pager, skip, spacer).
 */
public final class AlbumItemBinding {
    public final Title root;
    public final ImageView backIcon;
    public final TextView titleText;

    // the bar itself
    public Object rootView;
    public Object titleBar;
    public Object container;
    // its back icon
    public Object backView;
    public Object icon;
    public Object iconView;
    // its title text
    public Object title;
    public Object titleView;
    public Object titleLabel;
    public Object sixth;
    public Object countText;
    public Object contentLayout;
    public Object countView;
    // the close icon on the right
    public Object actionButton;
    public Object menuView;
    public Object rightIcon;
    // the text button on the right
    public Object saveButton;
    public Object actionView;
    // the line under the bar
    public Object divider;
    public Object extraView;

    // vote detail screen
    public Object rootLayout;
    public Object pageBinding;
    public Object recyclerView;
    public Object albumBinding;
    public Object toolbarBinding;
    public Object bottomView;
    public Object voteBar;
    public Object noUseCommentText;

    public AlbumItemBinding(ConstraintLayout rootLayout, EditBinding pageBinding, RecyclerView recyclerView, AlbumItemBinding toolbarBinding,
            TextView titleView, View bottomView, LinearLayout contentLayout) {
        this.root = null;
        this.backIcon = null;
        this.titleText = titleView;
        this.rootLayout = rootLayout;
        this.rootView = rootLayout;
        this.container = rootLayout;
        this.pageBinding = pageBinding;
        this.recyclerView = recyclerView;
        this.albumBinding = toolbarBinding;
        this.toolbarBinding = toolbarBinding;
        this.titleBar = toolbarBinding;
        this.title = titleView;
        this.titleView = titleView;
        this.bottomView = bottomView;
        this.contentLayout = contentLayout;
        this.voteBar = contentLayout;
        this.noUseCommentText = titleView;
        // the "less helpful comments" text is also the link that opens them
        this.actionView = titleView;
    }

    // guide screen
    public Object backButton;
    public Object indicators;
    public Object pager;
    public Object skipButton;
    public Object spacerView;
    // the same views under the names the guide's page callback reads
    public Object dotContainer;
    public Object backImage;
    public Object actionText;
    public Object viewPager;

    public AlbumItemBinding(ConstraintLayout rootLayout, ImageView backButton, TextView nextButton, LinearLayout indicators, ViewPager2 pager,
            TextView skipButton, View spacerView) {
        this.root = null;
        this.backIcon = backButton;
        this.titleText = null;
        this.rootLayout = rootLayout;
        this.rootView = rootLayout;
        this.backButton = backButton;
        this.actionButton = nextButton;
        this.indicators = indicators;
        this.pager = pager;
        this.skipButton = skipButton;
        this.spacerView = spacerView;
        this.dotContainer = indicators;
        this.backImage = backButton;
        this.actionText = nextButton;
        this.viewPager = pager;
    }

    public AlbumItemBinding(Title root, ImageView backIcon, TextView titleText) {
        this.root = root;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.rootView = root;
        this.titleBar = root;
        this.container = root;
        this.backView = backIcon;
        this.icon = backIcon;
        this.iconView = backIcon;
        this.title = titleText;
        this.titleView = titleText;
        this.titleLabel = titleText;
        this.sixth = titleText;
        this.countText = titleText;
        this.contentLayout = titleText;
        this.countView = titleText;
    }

    public static AlbumItemBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        Title title = (Title) view;
        AlbumItemBinding binding = new AlbumItemBinding(title, title.findViewById(R.id.iconIb), title.findViewById(R.id.titleTv));
        View closeIcon = title.findViewById(R.id.closeIcon);
        binding.actionButton = closeIcon;
        binding.menuView = closeIcon;
        binding.rightIcon = closeIcon;
        View textButton = title.findViewById(R.id.deleteIcon);
        binding.saveButton = textButton;
        binding.actionView = textButton;
        View divider = title.findViewById(R.id.divider);
        binding.divider = divider;
        binding.extraView = divider;
        return binding;
    }
}
