/*
 * Wraps one inflated post row and looks up every view it shows, failing at once when any of them
 * is absent. bind is the only entry point: the private constructor resolves each id through
 * required, which either returns the view typed for its field or throws. Several fields are second
 * names for a view already found, so an adapter and its handlers read the same object under
 * different names. The like button's three views are gathered into a nested IconItemBinding.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconItemBinding;

import com.garlavio.R;
import com.garlavio.ui.views.YYRoundedImageView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of a post in the topic and group feeds (post_item_player). The image grid is also read
 * as imageList (the grid's tap handler) and the reaction hint as hintText (the long-press handler).
 */
public final class PostItemBinding {
    public final View root;
    public final YYRoundedImageView avatar;
    public final TextView userName;
    public final TextView timeText;
    public final ImageView rankIcon;
    public final TextView titleText;
    public final TextView contentText;
    public final View divider;
    public final RecyclerView imageGridView;
    public final RecyclerView imageList;
    public final FrameLayout coverLayout;
    public final ImageView coverImage;
    public final FrameLayout playerContainer;
    public final ImageView muteIcon;
    public final FlexboxLayout topicsLayout;
    public final View topicsHost;
    public final View challengeLayout;
    public final TextView challengeTitle;
    public final ImageView likeIcons;
    public final TextView likeCount;
    public final TextView commentCount;
    public final TextView likeTouchText;
    public final TextView hintText;
    public final IconItemBinding likeButton;

    private PostItemBinding(View view) {
        this.root = view;
        this.avatar = required(view, R.id.post_feed_avatar);
        this.userName = required(view, R.id.post_feed_user_name);
        this.timeText = required(view, R.id.post_feed_time);
        this.rankIcon = required(view, R.id.post_feed_rank);
        this.titleText = required(view, R.id.post_feed_title);
        this.contentText = required(view, R.id.post_feed_content);
        this.divider = required(view, R.id.post_feed_divider);
        this.imageGridView = required(view, R.id.post_feed_images);
        // This is the same RecyclerView as imageGridView, not a second lookup, so an adapter or
        // listener set through either name lands on the one grid.
        this.imageList = this.imageGridView;
        this.coverLayout = required(view, R.id.cover_layout);
        this.coverImage = required(view, R.id.cover_image);
        this.playerContainer = required(view, R.id.player_container);
        this.muteIcon = required(view, R.id.mute_icon);
        this.topicsLayout = required(view, R.id.post_feed_topics);
        // Holds the flexbox under the plain View type; it is the same object as topicsLayout.
        this.topicsHost = this.topicsLayout;
        this.challengeLayout = required(view, R.id.post_feed_challenge);
        this.challengeTitle = required(view, R.id.post_feed_challenge_title);
        this.likeIcons = required(view, R.id.post_feed_like_icons);
        this.likeCount = required(view, R.id.post_feed_like_count);
        this.commentCount = required(view, R.id.post_feed_comment_count);
        this.likeTouchText = required(view, R.id.post_feed_like_touch);
        // An alias of likeTouchText, so text set through hintText shows in that same TextView.
        this.hintText = this.likeTouchText;
        LinearLayout likeRoot = required(view, R.id.post_feed_like_button);
        AppCompatImageView likeIcon = required(view, R.id.post_feed_like_icon);
        TextView likeText = required(view, R.id.post_feed_like_text);
        // The button's root, icon and label are each required first, so a missing one throws
        // before IconItemBinding is built.
        this.likeButton = new IconItemBinding(likeRoot, likeIcon, likeText);
    }

    /** Binds the inflated row; throws NullPointerException naming a missing view. */
    public static PostItemBinding bind(View view) {
        return new PostItemBinding(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message gives the id's full resource name, such as package:id/post_feed_rank for
            // a row without that view, rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast is unchecked here because generics are erased. A view of the wrong class throws
        // ClassCastException at the caller's field assignment instead.
        return (T) view;
    }
}
