/*
 * Binds the comment body layout: bind takes its root ConstraintLayout, looks up fourteen children
 * through required, and passes them to the private constructor. The constructor stores each view
 * under several names, so many final fields refer to the same view and differ only in the name a
 * caller reads. required is package-private and is also used by CommentItemBinding, so a missing
 * id fails the same way in both.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.R;

/**
 * Binding of the comment body that comment rows include (layout_comment_info): nickname and time,
 * the content bubble with its text and the "more" fade and label, and the action row (like, like
 * count, reply, the reply action and status label shown to banned users, the more icon). The post
 * and vote comment lists read the same views under their own names, which bind fills as well.
 */
public final class CommentItemViews {
    /**
     * root, replyContainer and footer all hold the ConstraintLayout passed to bind.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout replyContainer;
    // the content bubble
    public final ConstraintLayout container;
    public final ConstraintLayout contentLayout;
    // the whole row (its long press goes on to the bubble's)
    public final ConstraintLayout footer;
    public final TextView nickname;
    public final TextView nicknameText;
    public final TextView timeText;
    public final TextView content;
    public final TextView contentText;
    /**
     * contentBackground, moreShadow and expandMask all hold the expand_mask view.
     */
    public final View contentBackground;
    public final View moreShadow;
    public final View expandMask;
    /**
     * showMore, moreText, readMoreText, expandText and gradientView are five names for the one
     * read_more_text view.
     */
    public final TextView showMore;
    public final TextView moreText;
    public final TextView readMoreText;
    public final TextView expandText;
    public final TextView gradientView;
    public final TextView voteLabel;
    // the action row
    public final TextView likeButton;
    public final TextView likeText;
    public final TextView replyToggle;
    public final TextView likeCount;
    public final TextView likeCountText;
    public final TextView replyButton;
    public final TextView replyText;
    /**
     * replyAction and retryText hold reply_action; replyLabel and statusText hold status_text.
     */
    public final TextView replyAction;
    public final TextView retryText;
    public final TextView replyLabel;
    public final TextView statusText;
    public final TextView replyToggleText;
    public final View actions;
    /**
     * touchTarget and actionArea both hold the more_button ImageView; no field is named after it
     * directly.
     */
    public final ImageView touchTarget;
    public final ImageView actionArea;

    private CommentItemViews(ConstraintLayout root, ConstraintLayout container, TextView nickname, TextView timeText, TextView content,
            View expandMask, TextView expandText, TextView voteLabel, TextView likeButton, TextView likeCount, TextView replyButton,
            TextView replyAction, TextView statusText, ImageView moreButton, View actions) {
        this.root = root;
        this.replyContainer = root;
        this.container = container;
        this.contentLayout = container;
        this.footer = root;
        this.nickname = nickname;
        this.nicknameText = nickname;
        this.timeText = timeText;
        this.content = content;
        this.contentText = content;
        this.contentBackground = expandMask;
        this.moreShadow = expandMask;
        this.expandMask = expandMask;
        this.showMore = expandText;
        this.moreText = expandText;
        this.readMoreText = expandText;
        this.expandText = expandText;
        this.gradientView = expandText;
        this.voteLabel = voteLabel;
        this.likeButton = likeButton;
        this.likeText = likeButton;
        this.replyToggle = likeButton;
        this.likeCount = likeCount;
        this.likeCountText = likeCount;
        this.replyButton = replyButton;
        this.replyText = replyButton;
        this.replyAction = replyAction;
        this.retryText = replyAction;
        this.replyLabel = statusText;
        this.statusText = statusText;
        this.replyToggleText = likeButton;
        this.actions = actions;
        this.touchTarget = moreButton;
        this.actionArea = moreButton;
    }

    /**
     * view must be a ConstraintLayout. The lookups run in argument order, so the first missing id
     * throws before any instance is built.
     */
    public static CommentItemViews bind(View view) {
        return new CommentItemViews((ConstraintLayout) view,
                (ConstraintLayout) required(view, R.id.content_container),
                (TextView) required(view, R.id.nickname_text),
                (TextView) required(view, R.id.time_text),
                (TextView) required(view, R.id.comment_text),
                required(view, R.id.expand_mask),
                (TextView) required(view, R.id.read_more_text),
                (TextView) required(view, R.id.vote_label),
                (TextView) required(view, R.id.like_button),
                (TextView) required(view, R.id.like_count_text),
                (TextView) required(view, R.id.reply_text),
                (TextView) required(view, R.id.reply_action),
                (TextView) required(view, R.id.status_text),
                (ImageView) required(view, R.id.more_button),
                required(view, R.id.actions_group));
    }

    /**
     * findViewById searches root and its descendants. A null result becomes a NullPointerException
     * naming the id's resource, and getResourceName itself throws if the id is not a known
     * resource.
     */
    static View required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
