/*
 * Runs when the confirming button of a comment dialog on the vote detail screen is pressed. It
 * closes the dialog and starts a view-model coroutine for the comment. The kind fixed at
 * construction picks the coroutine: 0 runs FetchVoteComment with a VoteCommentResultCallback built
 * with kind 0, and any other kind runs CommentVoteRemoval with the two-argument callback.
 * VoteCommentMenuAction creates these with kind 0 or 1 and sets them as a PolicyDialog's secondary
 * listener.
 */
package app.vote.comment;

import androidx.lifecycle.ViewModelKt;

import app.privacy.dialog.PolicyDialog;

import app.vote.CommentVoteRemoval;
import app.vote.FetchVoteComment;

import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.viewmodels.VoteDetailViewModel;


import kotlin.jvm.internal.Intrinsics;

import widgets.DialogDismissListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommentDialogAction implements DialogDismissListener {
    public final int kind;
    public final VoteDetailActivity activity;
    public final VoteComment comment;

    public CommentDialogAction(int kind, VoteComment comment, VoteDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onAction(PolicyDialog dialog) {
        final VoteComment voteComment = comment;
        final VoteDetailActivity activity = this.activity;
        final int kind = this.kind;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Both branches cancel the dialog before launching, so it closes even if building or
        // launching the coroutine throws. The coroutine runs in viewModelScope and is cancelled
        // when that view model is cleared.
        switch (kind) {
            case 0:
                dialog.cancel();
                VoteDetailViewModel viewModel = activity.getViewModel();
                VoteCommentResultCallback resultHandler = new VoteCommentResultCallback(0, voteComment, activity);
                // getClass() is used only to throw NullPointerException if getViewModel() returned
                // null, before the coroutine object is built.
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(voteComment, "comment");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchVoteComment(voteComment, resultHandler, viewModel, null));
                return;
            default:
                dialog.cancel();
                VoteDetailViewModel viewModel2 = activity.getViewModel();
                VoteCommentResultCallback resultHandler2 = new VoteCommentResultCallback(activity, voteComment);
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(voteComment, "comment");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommentVoteRemoval(voteComment, resultHandler2, viewModel2, null));
                return;
        }
    }
}
