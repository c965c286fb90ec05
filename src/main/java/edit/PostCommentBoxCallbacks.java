package edit;

import android.text.TextUtils;

import app.common2.UserSession;
import app.interaction.CommentItem;
import app.logging.SignInNavigator;
import app.post.edit.PostEditCallback;

import com.garlavio.data.Comment;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.views.PostEditTextLayout;

/**
 * The post page's comment box: a sent text becomes a comment on the post, or a reply to the
 * comment being replied to (replyTarget); it shows at once as pending and is then sent. Cancel
 * ends the reply; a picked comment becomes the one replied to.
 */
public final class PostCommentBoxCallbacks implements PostEditCallback {
    public final PostActivity activity;

    public PostCommentBoxCallbacks(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        PostActivity.updateReplyTarget(this.activity, null);
    }

    @Override
    public void onItemPicked(CommentItem commentItem) {
        PostActivity.updateReplyTarget(this.activity, commentItem);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onSubmit(String text) {
        if (!UserSession.isLoggedIn()) {
            SignInNavigator.startSignIn(this.activity, null, false, 6);
            return;
        }
        Comment comment = new Comment();
        CommentItem target = this.activity.replyTarget;
        if (target != null && target.comment != null) {
            // A reply goes into the row of the comment it answers, which shows that comment's
            // latest reply and counts the others, and is sent under it (CommentReplyRequest:
            // parentId). Until the server's answer names the reply, it goes by the comment's id.
            comment = target.comment;
            if (!TextUtils.isEmpty(comment.getReplyId())) {
                comment.setMoreReplyCount(comment.getMoreReplyCount() + 1);
            }
            comment.setReplyId(comment.getCommentId());
            comment.setReplyUserId(UserSession.getUserId());
            comment.setReplyUserNickName(UserSession.getNickName());
            comment.setReplyUserAvatarUrl(UserSession.getAvatarUrl());
            comment.setReplyContent(text);
        } else {
            comment.setPostId(this.activity.postId);
            comment.setCommentTime(System.currentTimeMillis());
            comment.setCommentUserId(UserSession.getUserId());
            comment.setCommentUserNickName(UserSession.getNickName());
            comment.setCommentUserAvatarUrl(UserSession.getAvatarUrl());
            comment.setCommentContent(text);
        }
        this.activity.postComment(comment, true);
        PostActivity.updateReplyTarget(this.activity, null);
        ((PostEditTextLayout) this.activity.getBinding().editLayout).getBinding().input.setText("");
    }
}
