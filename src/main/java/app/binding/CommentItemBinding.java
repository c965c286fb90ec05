/*
 * Builds view holders for a comment row, a vote comment body, a picked media tile and the review
 * list screen, through two constructors and three static factories. Each factory inflates or
 * receives a view and looks up every child with CommentItemViews.required, which throws on a
 * missing id. It then stores each view under every name its screen reads, so several fields point
 * at one view. Fields that belong to another layout stay null, so a caller may read only the names
 * its own factory fills. The review screen nests a second instance that holds the filter drawer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.garlavio.R;
import com.garlavio.base.view.LineArcView;
import com.garlavio.base.view.RoundedLinearLayout;
import com.garlavio.ui.views.YYAvatarView;

/**
 * Views of several layouts under one class (R8 merged their bindings): the comment row with its
 * first reply (post and vote comments), the comment body of a vote comment list row, the picked
 * media tile of the post editor, the review list screen and its filter drawer. Each constructor or
 * factory fills the names its screens read.
 */
public final class CommentItemBinding {
    /**
     * root is the view the instance was built on. rootLayout starts as that same view, but
     * bind(View) replaces it with the comment body's content bubble.
     */
    public View root;
    public View rootLayout;

    // comment row: avatar, comment body, the first reply and the "more replies" line
    public CommentItemViews content;
    /**
     * views and content are one CommentItemViews object; both are set by the comment-row
     * constructor and by bind.
     */
    public CommentItemViews views;
    public YYAvatarView avatar;
    /**
     * arcTop and lineArcTop hold the same LineArcView, and so do arcBottom and lineArcBottom; only
     * the comment-row constructor sets them.
     */
    public View arcTop;
    public View lineArcTop;
    public View arcBottom;
    public View lineArcBottom;
    public View lineBottom;
    public View moreReplyLine;
    public TextView replyContent;
    public TextView replyNickname;
    public TextView moreReplyHint;
    /**
     * After inflate, groupA and replyGroup both refer to the group_a view, while moreReplyGroup
     * keeps the reply_group view.
     */
    public Group groupA;
    public View moreReplyGroup;
    public YYAvatarView replyAvatar;
    /**
     * extraText, emptyState and emptyView are three names for the one extra_text view.
     */
    public TextView extraText;
    public View emptyState;
    public View emptyView;
    public View divider;
    public View replyDivider;
    public View separator;
    public TextView moreReplyText;
    public Group replyGroup;

    // comment body of a vote comment list row
    public View likeText;
    public View likeCountView;
    public View contentText;
    public View anchorView;
    public View nickNameView;
    /**
     * bind fills readMoreView with the body's statusText (the status_text view), not with its
     * read_more_text view.
     */
    public TextView readMoreView;
    public View footerView;

    // picked media tile
    public View pendingMask;
    public Group pendingGroup;
    public TextView pendingText;
    public ImageView deleteButton;
    public TextView durationText;
    public ImageFilterView thumbnail;
    public ImageFilterView actionButton;
    public ImageView playIcon;
    public CircleProgressBar progressBar;
    public View progressMask;
    public Group uploadingGroup;
    public TextView progressText;
    public RoundedLinearLayout coverLayout;
    public ImageView retryButton;
    public View failedMask;
    public Group completeGroup;

    // review list screen and its filter drawer
    public DrawerLayout drawerLayout;
    public View backButton;
    public View filterButton;
    public View sortButton;
    public LinearLayout sortPanel;
    public LinearLayout sortMenu;
    public View sortDefault;
    public View sortOldest;
    public View sortLatest;
    public View overlayView;
    public View mask;
    public View maskView;
    public TextView countView;
    public TextView ratingView;
    public LinearLayout starContainer;
    public RecyclerView reviewList;
    public RecyclerView recyclerView;
    /**
     * A nested instance built on the filter_layout view; of its fields, only root, rootLayout and
     * recyclerView are set.
     */
    public CommentItemBinding filterLayout;

    // other screens' names (search, profile header)
    public Object searchInput;
    public Object viewPager;
    public Object bioView;
    public Object followButton;
    public TextView followerCountView;

    /**
     * Every public constructor chains here and every factory calls a constructor, so root is
     * always set; rootLayout starts as the same view.
     */
    private CommentItemBinding(View root) {
        this.root = root;
        this.rootLayout = root;
    }

    /** A comment row: the comment body, the first reply with its arcs, and the "more replies" line. */
    public CommentItemBinding(ConstraintLayout root, CommentItemViews content, LineArcView arcTop, LineArcView arcBottom, View lineBottom,
            TextView replyContent, TextView replyNickname, TextView moreReplyHint, Group groupA, YYAvatarView replyAvatar,
            TextView extraText, YYAvatarView avatar, View divider, View separator, TextView moreReplyText, Group replyGroup) {
        this(root);
        this.content = content;
        this.views = content;
        this.arcTop = arcTop;
        this.lineArcTop = arcTop;
        this.arcBottom = arcBottom;
        this.lineArcBottom = arcBottom;
        this.lineBottom = lineBottom;
        this.moreReplyLine = lineBottom;
        this.replyContent = replyContent;
        this.replyNickname = replyNickname;
        this.moreReplyHint = moreReplyHint;
        this.groupA = groupA;
        // moreReplyGroup takes the replyGroup argument, not groupA.
        this.moreReplyGroup = replyGroup;
        this.replyAvatar = replyAvatar;
        this.extraText = extraText;
        this.emptyState = extraText;
        this.emptyView = extraText;
        this.avatar = avatar;
        this.divider = divider;
        this.replyDivider = divider;
        this.separator = separator;
        this.moreReplyText = moreReplyText;
        this.replyGroup = replyGroup;
    }

    /** A picked photo or video in the post editor, with its pending, uploading, failed and done states. */
    public CommentItemBinding(ConstraintLayout root, View pendingMask, Group pendingGroup, TextView pendingText, ImageView deleteButton,
            TextView durationText, ImageFilterView thumbnail, ImageView playIcon, CircleProgressBar progressBar, View progressMask,
            Group uploadingGroup, TextView progressText, RoundedLinearLayout coverLayout, ImageView retryButton, View failedMask,
            Group completeGroup) {
        this(root);
        this.pendingMask = pendingMask;
        this.pendingGroup = pendingGroup;
        this.pendingText = pendingText;
        this.deleteButton = deleteButton;
        this.durationText = durationText;
        this.thumbnail = thumbnail;
        // actionButton is a second name for the thumbnail view, not a separate button.
        this.actionButton = thumbnail;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.progressMask = progressMask;
        this.uploadingGroup = uploadingGroup;
        this.progressText = progressText;
        this.coverLayout = coverLayout;
        this.retryButton = retryButton;
        this.failedMask = failedMask;
        this.completeGroup = completeGroup;
    }

    /** The post comment row (item_comment_row). */
    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, so the row itself is returned rather than parent, while
        // parent still supplies its layout params. It is added by hand only when asked, and in
        // that case parent must be non-null.
        View view = inflater.inflate(R.layout.item_comment_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Each required lookup throws a NullPointerException that names the first missing id, and
        // each cast throws if the view has another type. The comment body is bound from the
        // info_layout child, and the reply text comes from tv_author_uploader.
        CommentItemBinding binding = new CommentItemBinding((ConstraintLayout) view,
                CommentItemViews.bind(CommentItemViews.required(view, R.id.info_layout)),
                (LineArcView) CommentItemViews.required(view, R.id.line_arc_top),
                (LineArcView) CommentItemViews.required(view, R.id.line_arc_bottom),
                CommentItemViews.required(view, R.id.line_bottom),
                (TextView) CommentItemViews.required(view, R.id.tv_author_uploader),
                (TextView) CommentItemViews.required(view, R.id.reply_nickname),
                (TextView) CommentItemViews.required(view, R.id.more_reply_hint),
                (Group) CommentItemViews.required(view, R.id.group_a),
                (YYAvatarView) CommentItemViews.required(view, R.id.reply_avatar),
                (TextView) CommentItemViews.required(view, R.id.extra_text),
                (YYAvatarView) CommentItemViews.required(view, R.id.avatar),
                CommentItemViews.required(view, R.id.divider),
                CommentItemViews.required(view, R.id.separator),
                (TextView) CommentItemViews.required(view, R.id.more_reply_text),
                (Group) CommentItemViews.required(view, R.id.reply_group));
        // the post comment list names the first reply's group replyGroup
        binding.replyGroup = binding.groupA;
        return binding;
    }

    /** The comment body of a vote comment list row, under the names that list reads. */
    public static CommentItemBinding bind(View view) {
        // CommentItemViews.bind casts view to ConstraintLayout, so view must be the comment body's
        // root.
        CommentItemViews body = CommentItemViews.bind(view);
        CommentItemBinding binding = new CommentItemBinding(view);
        binding.content = body;
        binding.views = body;
        // rootLayout is overwritten with the content bubble, so for this factory rootLayout and
        // root differ.
        binding.rootLayout = body.container;
        binding.likeText = body.likeButton;
        binding.likeCountView = body.likeCount;
        binding.contentText = body.content;
        binding.anchorView = body.replyButton;
        binding.nickNameView = body.nickname;
        binding.readMoreView = body.statusText;
        binding.footerView = body.replyAction;
        return binding;
    }

    /** The review list screen: top bar, sort menu, list, summary and the filter drawer. */
    public static CommentItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params, and the caller must
        // attach it itself.
        View view = inflater.inflate(R.layout.activity_review_main, null, false);
        CommentItemBinding binding = new CommentItemBinding(view);
        // The cast requires activity_review_main's root to be a DrawerLayout; any other root
        // throws ClassCastException.
        binding.drawerLayout = (DrawerLayout) view;
        binding.backButton = CommentItemViews.required(view, R.id.back_button);
        binding.filterButton = CommentItemViews.required(view, R.id.filter_button);
        binding.sortButton = CommentItemViews.required(view, R.id.sort_button);
        // sortPanel and sortMenu both hold the sort_menu LinearLayout.
        binding.sortPanel = (LinearLayout) CommentItemViews.required(view, R.id.sort_menu);
        binding.sortMenu = binding.sortPanel;
        binding.sortDefault = CommentItemViews.required(view, R.id.sort_default);
        binding.sortOldest = CommentItemViews.required(view, R.id.sort_oldest);
        binding.sortLatest = CommentItemViews.required(view, R.id.sort_latest);
        // The mask_view view is stored as overlayView, mask and maskView.
        binding.overlayView = CommentItemViews.required(view, R.id.mask_view);
        binding.mask = binding.overlayView;
        binding.maskView = binding.overlayView;
        binding.countView = (TextView) CommentItemViews.required(view, R.id.review_count_text);
        binding.ratingView = (TextView) CommentItemViews.required(view, R.id.rating_text);
        binding.starContainer = (LinearLayout) CommentItemViews.required(view, R.id.star_container);
        binding.reviewList = (RecyclerView) CommentItemViews.required(view, R.id.recycler_view);
        binding.recyclerView = binding.reviewList;
        // filter_layout is looked up in the whole screen, but filter_list only inside filter.root,
        // so only a view within the drawer can match.
        CommentItemBinding filter = new CommentItemBinding(CommentItemViews.required(view, R.id.filter_layout));
        filter.recyclerView = (RecyclerView) CommentItemViews.required(filter.root, R.id.filter_list);
        binding.filterLayout = filter;
        return binding;
    }
}
