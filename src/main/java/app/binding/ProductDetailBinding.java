package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.views.YYProportionView;

/**
 * Views of the product detail screen (activity_product_detail). ProductDetailActivity passes the
 * views in id order and wires the clickable ones by their short names; the result handler fills
 * them by what they show. The star rating row is the one view the activity does not look up, so it
 * is found here.
 */
public final class ProductDetailBinding {
    public final ConstraintLayout root;
    /** Back arrow. */
    public final AppCompatImageView actionBar;
    /** "Buy and enjoy" vote. */
    public final YYButton agreeButton;
    public final YYButton firstVoteButton;
    /** Holds the product video player; shown only when the product has a video. */
    public final FrameLayout videoContainer;
    public final FrameLayout container;
    /** The last vote comments, at most five. */
    public final LinearLayout commentsContainer;
    public final AppCompatImageView coverImage;
    public final TextView reviewCountView;
    public final TextView ratingView;
    public final TextView titleView;
    public final RecyclerView reviewList;
    public final TextView subtitleView;
    /** Opens the product's links; hidden when it has none. */
    public final View listDivider;
    public final View linkView;
    public final ConstraintLayout votePanel;
    public final NestedScrollView mainScroll;
    public final NestedScrollView scrollView;
    public final LinearLayout highlightsContainer;
    /** Pre-sale date of a product not on sale yet. */
    public final TextView saleInfoView;
    public final FrameLayout playlistContainer;
    public final TextView introView;
    public final ConstraintLayout reviewSection;
    /** Opens all reviews. */
    public final LinearLayout shareButton;
    /** "Not for me" vote. */
    public final YYButton shareContainer;
    public final YYButton secondVoteButton;
    /** Write a review; also the pre-sale calendar icon. */
    public final AppCompatImageView starButton;
    public final AppCompatImageView iconView;
    public final YYProportionView voteProgress;
    public final TextView voteTitle;
    /** Opens all vote comments. */
    public final YYButton voteButton;
    public final LinearLayout ratingStars;

    public ProductDetailBinding(ConstraintLayout root, AppCompatImageView actionBar, YYButton agreeButton, FrameLayout videoContainer, FrameLayout container, LinearLayout commentsContainer, AppCompatImageView coverImage, TextView reviewCountView, TextView ratingView, TextView titleView, RecyclerView reviewList, TextView subtitleView, View listDivider, ConstraintLayout votePanel, NestedScrollView mainScroll, LinearLayout highlightsContainer, TextView saleInfoView, FrameLayout playlistContainer, TextView introView, ConstraintLayout reviewSection, LinearLayout shareButton, YYButton shareContainer, AppCompatImageView starButton, YYProportionView voteProgress, TextView voteTitle, YYButton voteButton) {
        this.root = root;
        this.actionBar = actionBar;
        this.agreeButton = agreeButton;
        this.firstVoteButton = agreeButton;
        this.videoContainer = videoContainer;
        this.container = container;
        this.commentsContainer = commentsContainer;
        this.coverImage = coverImage;
        this.reviewCountView = reviewCountView;
        this.ratingView = ratingView;
        this.titleView = titleView;
        this.reviewList = reviewList;
        this.subtitleView = subtitleView;
        this.listDivider = listDivider;
        this.linkView = listDivider;
        this.votePanel = votePanel;
        this.mainScroll = mainScroll;
        this.scrollView = mainScroll;
        this.highlightsContainer = highlightsContainer;
        this.saleInfoView = saleInfoView;
        this.playlistContainer = playlistContainer;
        this.introView = introView;
        this.reviewSection = reviewSection;
        this.shareButton = shareButton;
        this.shareContainer = shareContainer;
        this.secondVoteButton = shareContainer;
        this.starButton = starButton;
        this.iconView = starButton;
        this.voteProgress = voteProgress;
        this.voteTitle = voteTitle;
        this.voteButton = voteButton;
        this.ratingStars = (LinearLayout) root.findViewById(R.id.rating_stars);
    }
}
