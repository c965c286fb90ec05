/*
 * Inflates the reply row layout and binds it: the avatar view and the info layout are looked up by
 * id, the info layout is wrapped in a CommentItemBinding, and a missing child stops construction
 * with an exception naming its resource.
 */
package app.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import app.binding.CommentItemBinding;

import com.garlavio.R;
import com.garlavio.ui.views.YYAvatarView;

/**
 * A reply row of the vote comment list (item_vote_comment_reply): the replier's avatar and the
 * reply body, set in under the comment it answers.
 */
public final class MoreReplyBinding {
    public final View root;
    public final YYAvatarView avatarView;
    public final CommentItemBinding commentBinding;

    private MoreReplyBinding(View root, YYAvatarView avatarView, CommentItemBinding commentBinding) {
        this.root = root;
        this.avatarView = avatarView;
        this.commentBinding = commentBinding;
    }

    public static MoreReplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the view the parent's layout params without
        // attaching it; attaching is done separately below, only when asked.
        View view = inflater.inflate(R.layout.item_vote_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        YYAvatarView avatar = ViewBindings.findChildViewById(view, R.id.avatar_view);
        View body = ViewBindings.findChildViewById(view, R.id.info_layout);
        if (avatar == null || body == null) {
            // If both views are missing, avatar_view is the one named.
            int missing = avatar == null ? R.id.avatar_view : R.id.info_layout;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        return new MoreReplyBinding(view, avatar, CommentItemBinding.bind(body));
    }
}
