/*
 * Confirms a block or delete of a comment from the vote comment screen's policy dialog: type 0
 * blocks, and any other type deletes. Both paths close the dialog first and choose the reply
 * comment if one is set, otherwise the top-level comment. They then launch a coroutine in the
 * activity's view model scope and pass it a VoteCommentResultLambda. That lambda's block branch
 * (type 0) or delete branch (type 2) handles the server result.
 */
package app.vote.comment;

import androidx.lifecycle.ViewModelKt;

import app.interaction.VoteCommentItem;
import app.privacy.dialog.PolicyDialog;
import app.vote.BlockCommentCoroutine;
import app.vote.DeleteCommentCoroutine;

import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.product.viewmodels.VoteCommentViewModel;

import widgets.DialogDismissListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoteCommentDialogConfirm implements DialogDismissListener {
    /**
     * Selects the action in onAction: 0 blocks, every other value deletes.
     */
    public final int switching_field;
    public final VoteCommentActivity activity;
    public final VoteCommentItem wrapper;

    public VoteCommentDialogConfirm(int type, VoteCommentItem voteCommentItem, VoteCommentActivity voteCommentActivity) {
        this.switching_field = type;
        this.activity = voteCommentActivity;
        this.wrapper = voteCommentItem;
    }

    @Override
    public final void onAction(PolicyDialog policyDialog) {
        switch (this.switching_field) {
            case 0: {
                // block the comment
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                VoteCommentViewModel viewModel = (VoteCommentViewModel) activity.viewModel.getValue();
                VoteComment voteComment = wrapper.replyComment;
                // A reply item keeps the reply in replyComment, so the action targets the reply
                // itself; the parent comment is used only when no reply is set.
                if (voteComment == null) {
                    voteComment = wrapper.comment;
                }
                VoteCommentResultLambda callback = new VoteCommentResultLambda(activity, wrapper);
                Intrinsics.checkNotNullParameter(voteComment, "comment");
                // The coroutine runs in the view model scope, so it outlives the dialog that was
                // just cancelled and stops only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlockCommentCoroutine(voteComment, callback, viewModel, null));
                return;
            }
            default: {
                // delete the comment
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                VoteCommentViewModel viewModel = (VoteCommentViewModel) activity.viewModel.getValue();
                VoteComment voteComment = wrapper.replyComment;
                if (voteComment == null) {
                    voteComment = wrapper.comment;
                }
                // Type 2 selects the delete branch of the result lambda; the two-argument
                // constructor used for blocking fixes type 0.
                VoteCommentResultLambda callback = new VoteCommentResultLambda(2, wrapper, activity);
                Intrinsics.checkNotNullParameter(voteComment, "comment");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteCommentCoroutine(voteComment, callback, viewModel, null));
                return;
            }
        }
    }
}
