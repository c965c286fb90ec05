/*
 * Handles the vote comments page's reply bar. Picking a comment marks it on VoteDetailActivity as
 * the one being answered, and cancelling clears that mark. Submitting builds a local reply and
 * places it first in the target's reply list. The updated comment then goes to
 * VoteDetailActivity.submitReply, and the reply bar is cleared.
 */
package app.vote.comment;

import android.text.TextUtils;

import app.common2.UserSession;
import app.home.flow.ReplyInputPresenter;
import app.interaction.VoteCommentItem;

import com.garlavio.data.User;
import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import user.signin.ReplyDialogListener;

/**
 * The reply bar of a product's vote comments page: the comment being answered is marked as
 * replied to, and a sent text becomes that comment's newest reply, shown at once and sent through
 * VoteDetailActivity.submitReply.
 */
public final class VoteDetailReplyListener implements ReplyDialogListener {
    public final VoteDetailActivity activity;

    public VoteDetailReplyListener(VoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplySubmit(ReplyInputPresenter presenter, String text) {
        // The cast throws if the presenter's target is not a VoteCommentItem; a null target casts
        // fine and is handled below.
        VoteCommentItem target = (VoteCommentItem) presenter.replyTarget;
        // With empty text or no target nothing happens: the keyboard stays open and the bar keeps
        // its text.
        if (TextUtils.isEmpty(text) || target == null) {
            return;
        }
        presenter.hideKeyboard(activity);
        VoteComment comment = target.comment;
        VoteComment reply = new VoteComment();
        // A random UUID with a "_posting" suffix gives this local reply an id no other reply
        // shares.
        reply.setCommentId(UUID.randomUUID().toString() + "_posting");
        reply.setParentId(comment.getCommentId());
        reply.setToUserId(comment.getUserId());
        reply.setCommentContent(text);
        // Without signed-in user info the reply keeps no user id, nickname or avatar, but it is
        // still added and submitted.
        User.UserInfo info = UserSession.getUserInfo();
        if (info != null) {
            reply.setUserId(info.getUserId());
            reply.setUserNickName(info.getNickName());
            reply.setUserAvatarUrl(info.getAvatarUrl());
        }
        reply.setCommentTime(System.currentTimeMillis());
        // A new list puts the reply first and the older replies after it, so existing replies [A,
        // B] become [reply, A, B]; the comment's old list object is left as it was.
        List<VoteComment> replies = new ArrayList<>();
        replies.add(reply);
        if (comment.getReplyList() != null) {
            replies.addAll(comment.getReplyList());
        }
        comment.setReplyList(replies);
        // Submission runs only after the comment holds the new list, so the activity receives the
        // updated replies.
        activity.submitReply(comment, true);
        presenter.clearReply();
    }

    @Override
    public void onAnonymousToggled(ReplyInputPresenter presenter, boolean isAnonymous) {
    }

    @Override
    public void onCancel2(ReplyInputPresenter presenter) {
        // Passing null clears the activity's replying state, so no comment stays marked after
        // cancelling.
        VoteDetailActivity.updateReplyingState(activity, null);
    }

    @Override
    public void onLabelSelected(ReplyInputPresenter presenter, VoteCommentItem item) {
        VoteDetailActivity.updateReplyingState(activity, item);
    }
}
