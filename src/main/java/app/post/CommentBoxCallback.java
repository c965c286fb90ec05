/*
 * Turns comment-box events into changes on one CommentActivity. Cancel and pick both go through
 * updateReplyingState, with null ending the reply. onAddComment builds a ReplyReply from
 * UserSession and the target row, inserts it into the adapter's list, then hands it to
 * loadMoreReplies. Loading changes and plain submits are ignored here.
 */
package app.post;

import app.common2.UserSession;
import app.interaction.CommentItem;
import app.logging.SignInNavigator;
import app.post.edit.PostEditCallback;
import app.post.ui.CommentAdapter2;

import com.garlavio.data.ReplyReply;
import com.garlavio.post.pages.CommentActivity;

import java.util.List;

/**
 * The comment page's comment box: a sent text becomes a reply under the row it answers. It shows
 * at once below that row as pending (its draft holds the id replied to) and is then sent
 * (CommentActivity.loadMoreReplies). Cancel ends the reply; a picked row becomes the one replied to.
 */
public final class CommentBoxCallback implements PostEditCallback {
    public final CommentActivity activity;

    public CommentBoxCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        CommentActivity.updateReplyingState(this.activity, null);
    }

    @Override
    public void onItemPicked(CommentItem commentItem) {
        CommentActivity.updateReplyingState(this.activity, commentItem);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onSubmit(String text) {
    }

    @Override
    public void onAddComment(CommentItem target, String content, boolean detail) {
        if (!UserSession.isLoggedIn()) {
            // A signed-out user is sent to sign-in and the typed text is dropped; no pending row
            // is made.
            SignInNavigator.startSignIn(this.activity, null, false, 6);
            return;
        }
        ReplyReply reply = new ReplyReply();
        reply.setPostId(this.activity.postId);
        reply.setMoreReplyContent(content);
        reply.setMoreReplyTime(System.currentTimeMillis());
        reply.setMoreReplyUserId(UserSession.getUserId());
        reply.setMoreReplyUserNickName(UserSession.getNickName());
        reply.setMoreReplyUserAvatarUrl(UserSession.getAvatarUrl());
        String parentId;
        // The parent id and the addressee come from the deepest level the target holds: a reply of
        // a reply first, then a reply, then the top comment, which must be non-null when both are
        // null.
        if (target.replyReply != null) {
            parentId = target.replyReply.getMoreReplyId();
            reply.setMoreReplyToUserId(target.replyReply.getMoreReplyUserId());
            reply.setMoreReplyToUserNickName(target.replyReply.getMoreReplyUserNickName());
        } else if (target.reply != null) {
            parentId = target.reply.getReplyId();
            reply.setMoreReplyToUserId(target.reply.getReplyUserId());
            reply.setMoreReplyToUserNickName(target.reply.getReplyUserNickName());
        } else {
            parentId = target.comment.getCommentId();
            reply.setMoreReplyToUserId(target.comment.getCommentUserId());
            reply.setMoreReplyToUserNickName(target.comment.getCommentUserNickName());
        }
        CommentItem pending = new CommentItem(target.comment, target.reply, reply, 0, 8);
        pending.draft = parentId;
        CommentAdapter2 adapter = this.activity.adapter;
        if (adapter != null) {
            List items = (List) adapter.items;
            // indexOf gives -1 for a row no longer in the list, so at becomes 0 and the reply is
            // appended at the end instead; a target at index 3 puts it at 4.
            int at = items.indexOf(target) + 1;
            if (at <= 0) {
                at = items.size();
            }
            // The list is changed before notifyItemInserted so the adapter's count already
            // includes the new row.
            items.add(at, pending);
            adapter.notifyItemInserted(at);
        }
        // This runs even without an adapter, so the reply is still sent when nothing shows it.
        this.activity.loadMoreReplies(pending, true);
    }
}
