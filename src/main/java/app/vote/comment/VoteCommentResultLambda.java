/*
 * Handles server results for block, like and delete on a VoteCommentItem from the vote comment
 * screen, with the branch chosen by type: 0 block, 1 like, any other value delete. An item counts
 * as a reply when its replyComment has a non-empty id, and otherwise as its top-level comment.
 * Each branch uses that rule to choose which comment to change and which LiveEventBus key to post.
 * Failures show a toast, except a failed like with an empty message, which shows nothing.
 */
package app.vote.comment;


import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentListAdapter;
import app.interaction.VoteCommentItem;
import utils.ToastUtils;

import com.garlavio.data.BaseResult;
import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteCommentActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VoteCommentResultLambda extends Lambda implements Function1 {
    public final int switching_field;
    public final VoteCommentItem wrapper;
    public final VoteCommentActivity activity;

    public VoteCommentResultLambda(int type, VoteCommentItem voteCommentItem, VoteCommentActivity voteCommentActivity) {
        super(1);
        this.switching_field = type;
        this.wrapper = voteCommentItem;
        this.activity = voteCommentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // result of blocking a comment
                BaseResult baseResult = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult, "it");
                if (baseResult.isSucceed()) {
                    CommentListAdapter commentListAdapter = activity.adapter;
                    if (commentListAdapter != null) {
                        VoteCommentItem voteCommentItem = this.wrapper;
                        VoteComment voteComment = voteCommentItem.replyComment;
                        // Removes the row by the reply's id when a reply is set, falling back to
                        // the top-level comment's id; if the adapter was never built, removal is
                        // skipped but the event below is still posted.
                        String commentId = voteComment != null ? voteComment.getCommentId() : null;
                        if (commentId == null) {
                            commentId = this.wrapper.comment.getCommentId();
                        }
                        commentListAdapter.removeCommentById(commentId);
                    }
                    VoteComment voteComment2 = this.wrapper.replyComment;
                    // A missing or empty reply id means a top-level comment was blocked, so its id
                    // goes out under vote_blocked; otherwise the reply's id goes out under
                    // vote_comment_blocked.
                    if (TextUtils.isEmpty(voteComment2 != null ? voteComment2.getCommentId() : null)) {
                        LiveEventBus.get("vote_blocked").post(this.wrapper.comment.getCommentId());
                    } else {
                        Observable observable = LiveEventBus.get("vote_comment_blocked");
                        VoteComment voteComment3 = this.wrapper.replyComment;
                        String commentId2 = voteComment3 != null ? voteComment3.getCommentId() : null;
                        if (commentId2 == null) {
                            commentId2 = this.wrapper.comment.getCommentId();
                        }
                        observable.post(commentId2);
                    }
                } else {
                    // Unlike the like branch, this toast is shown without first checking the
                    // message.
                    ToastUtils.showToast(activity, baseResult.msgForUi());
                }
                return Unit.INSTANCE;
            case 1:
                // result of toggling a like
                BaseResult baseResult2 = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult2, "it");
                if (!baseResult2.isSucceed()) {
                    if (!TextUtils.isEmpty(baseResult2.getMsg())) {
                        VoteCommentActivity voteCommentActivity = activity;
                        String msg = baseResult2.getMsg();
                        if (msg == null) {
                            msg = "";
                        }
                        ToastUtils.showToast(voteCommentActivity, msg);
                    }
                } else {
                    VoteComment voteComment4 = this.wrapper.replyComment;
                    if (TextUtils.isEmpty(voteComment4 != null ? voteComment4.getCommentId() : null)) {
                        VoteComment voteComment5 = this.wrapper.comment;
                        if (voteComment5 != null) {
                            voteComment5.setCurrentUserIsLike(!voteComment5.getCurrentUserIsLike());
                            // Toggles the flag and moves the count with it, stopping at zero on
                            // unlike: liked at 3 becomes unliked at 2, but unliking at 0 stays 0.
                            voteComment5.setLikeCount(voteComment5.getCurrentUserIsLike() ? voteComment5.getLikeCount() + 1 : voteComment5.getLikeCount() != 0 ? voteComment5.getLikeCount() - 1 : 0);
                        }
                    } else {
                        // The same toggle applied to the reply, so liking a reply leaves its
                        // parent's flag and count unchanged.
                        VoteComment voteComment6 = this.wrapper.replyComment;
                        if (voteComment6 != null) {
                            voteComment6.setCurrentUserIsLike(!voteComment6.getCurrentUserIsLike());
                            voteComment6.setLikeCount(voteComment6.getCurrentUserIsLike() ? voteComment6.getLikeCount() + 1 : voteComment6.getLikeCount() != 0 ? voteComment6.getLikeCount() - 1 : 0);
                        }
                    }
                    // The adapter is read from the RecyclerView instead of the activity field and
                    // used only if it is a CommentListAdapter; the row is found by equality with
                    // this wrapper.
                    RecyclerView.Adapter adapter = ((RecyclerView) activity.getBinding().d).getAdapter();
                    CommentListAdapter commentListAdapter2 = adapter instanceof CommentListAdapter ? (CommentListAdapter) adapter : null;
                    if (commentListAdapter2 != null) {
                        int indexOf = commentListAdapter2.comments.indexOf(this.wrapper);
                        if (indexOf >= 0) {
                            commentListAdapter2.notifyItemChanged(indexOf, "like");
                        }
                    }
                    // Posts the wrapper itself, which now carries the updated flag and count.
                    LiveEventBus.get("vote_comment_like_change").post(this.wrapper);
                }
                return Unit.INSTANCE;
            default:
                // result of deleting a comment
                BaseResult baseResult3 = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult3, "it");
                if (baseResult3.isSucceed()) {
                    VoteComment voteComment7 = this.wrapper.replyComment;
                    // A top-level deletion posts just its id under vote_deleted. A reply deletion
                    // posts a (productId, reply id) Pair under vote_comment_deleted, which carries
                    // the product so a receiver can filter on it.
                    if (TextUtils.isEmpty(voteComment7 != null ? voteComment7.getCommentId() : null)) {
                        LiveEventBus.get("vote_deleted").post(this.wrapper.comment.getCommentId());
                    } else {
                        Observable observable2 = LiveEventBus.get("vote_comment_deleted");
                        Long productId = activity.productId;
                        VoteComment voteComment8 = this.wrapper.replyComment;
                        String commentId3 = voteComment8 != null ? voteComment8.getCommentId() : null;
                        if (commentId3 == null) {
                            commentId3 = this.wrapper.comment.getCommentId();
                        }
                        observable2.post(new Pair(productId, commentId3));
                    }
                } else {
                    ToastUtils.showToast(activity, baseResult3.msgForUi());
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut constructor for the block branch (type 0).
     */
    public VoteCommentResultLambda(VoteCommentActivity voteCommentActivity, VoteCommentItem voteCommentItem) {
        super(1);
        this.switching_field = 0;
        this.activity = voteCommentActivity;
        this.wrapper = voteCommentItem;
    }
}
