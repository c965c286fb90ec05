/*
 * Handles server results for actions on a comment on the vote detail screen, with the branch
 * chosen by type: 0 for block, 1 for like toggle, and any other value for delete. Each branch
 * reads a BaseResult. On success it updates the comment or the VoteCommentAdapter, or posts a
 * LiveEventBus event keyed by the comment id. On failure, the block and delete branches show the
 * result's UI message as a toast, while the like branch shows nothing.
 */
package app.vote.comment;

import app.comments.VoteCommentAdapter;
import utils.ToastUtils;

import com.garlavio.data.BaseResult;
import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteDetailActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VoteCommentResultCallback extends Lambda implements Function1 {
    public final int switching_field;
    public final VoteComment comment;
    public final VoteDetailActivity activity;

    public VoteCommentResultCallback(int type, VoteComment voteComment, VoteDetailActivity voteDetailActivity) {
        super(1);
        this.switching_field = type;
        this.comment = voteComment;
        this.activity = voteDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // result of blocking a comment
                BaseResult baseResult = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult, "it");
                if (baseResult.isSucceed()) {
                    // This branch only posts the comment id; it does not touch the adapter itself.
                    LiveEventBus.get("vote_blocked").post(this.comment.getCommentId());
                } else {
                    ToastUtils.showToast(this.activity, baseResult.msgForUi());
                }
                return Unit.INSTANCE;
            case 1:
                // result of toggling a like
                BaseResult baseResult2 = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult2, "it");
                if (baseResult2.isSucceed()) {
                    VoteComment voteComment = this.comment;
                    // Flips the flag first, then moves the count according to the new flag: a
                    // liked comment at 10 becomes unliked at 9, and an unliked comment at 9
                    // becomes liked at 10.
                    voteComment.setCurrentUserIsLike(!voteComment.getCurrentUserIsLike());
                    voteComment.setLikeCount(voteComment.getCurrentUserIsLike() ? voteComment.getLikeCount() + 1 : voteComment.getLikeCount() - 1);
                    VoteCommentAdapter voteCommentAdapter = this.activity.voteAdapter;
                    if (voteCommentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                        throw null;
                    }
                    // The comment is found by equality in the adapter's list; if it is absent,
                    // nothing is redrawn. The "like" value is passed as a RecyclerView payload for
                    // a partial rebind of that row.
                    if (voteCommentAdapter.comments.indexOf(voteComment) >= 0) {
                        voteCommentAdapter.notifyItemChanged(voteCommentAdapter.comments.indexOf(voteComment), "like");
                    }
                }
                return Unit.INSTANCE;
            default:
                // result of deleting a comment
                BaseResult baseResult3 = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult3, "it");
                if (baseResult3.isSucceed()) {
                    VoteCommentAdapter voteCommentAdapter2 = this.activity.voteAdapter;
                    // Unlike the like branch, a missing adapter is skipped here rather than
                    // thrown, and the deletion event is still posted.
                    if (voteCommentAdapter2 != null) {
                        Intrinsics.checkNotNullParameter(this.comment, "comment");
                        voteCommentAdapter2.removeComment(this.comment.getCommentId());
                    }
                    LiveEventBus.get("vote_deleted").post(this.comment.getCommentId());
                } else {
                    ToastUtils.showToast(this.activity, baseResult3.msgForUi());
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut constructor for the delete branch (type 2).
     */
    public VoteCommentResultCallback(VoteDetailActivity voteDetailActivity, VoteComment voteComment) {
        super(1);
        this.switching_field = 2;
        this.activity = voteDetailActivity;
        this.comment = voteComment;
    }
}
