/*
 * Serves as a two-argument callback for one comment on the vote detail screen, with two unrelated
 * behaviours chosen by kind. Only the constructor's argument order sets the kind. Kind 0, built
 * with (activity, comment), reacts to a choice in the comment's option list: it closes the list
 * and then opens either a PolicyDialog whose secondary button runs CommentDialogAction, or
 * ReportVoteActivity. Kind 1, built with (comment, activity), receives a VoteReplyCommentResult
 * for the comment. It either merges the returned data into the adapter and broadcasts it, or shows
 * the error.
 */
package app.vote.comment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import com.garlavio.data.VoteComment;
import com.garlavio.data.VoteReplyCommentResult;
import com.garlavio.product.pages.ReportVoteActivity;
import com.garlavio.product.pages.VoteDetailActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.comments.VoteCommentAdapter;

import app.launcher.IntentLauncher;

import app.privacy.dialog.PolicyDialog;

import app.settings.Dispatcher;

import app.sync.TaskRunner;

import utils.ToastUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widgets.IndexTitlePair;

public final class VoteCommentMenuAction extends Lambda implements Function2 {
    /**
     * 0 handles an option-list selection and 1 handles a VoteReplyCommentResult; the two
     * constructors below set it.
     */
    public final int kind;
    public final VoteComment comment;
    public final VoteDetailActivity activity;

    public VoteCommentMenuAction(VoteComment comment, VoteDetailActivity activity) {
        super(2);
        this.kind = 1;
        this.comment = comment;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object value) {
        final Unit unit = Unit.INSTANCE;
        VoteComment comment = this.comment;
        VoteDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                IndexTitlePair item = (IndexTitlePair) obj;
                DialogInterface dialogInterface = (DialogInterface) value;
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // The list is closed before the choice is acted on, so an index matching none of
                // the three ids only closes it.
                dialogInterface.cancel();
                int index = item.index;
                if (index == 2131231132) {
                    activity.getClass();
                    PolicyDialog policyDialog = new PolicyDialog(activity, 3);
                    policyDialog.setTitle(2131886851);
                    policyDialog.setSecondaryButton(2131886263, false);
                    policyDialog.setPrimaryButton(2131886200, true);
                    // CommentDialogAction kind 1 makes the secondary button run
                    // CommentVoteRemoval. VoteDetailActions offers this id only when the comment's
                    // user is the current user.
                    policyDialog.setSecondaryListener(new CommentDialogAction(1, comment, activity));
                    policyDialog.setPrimaryListener(new Dispatcher(4));
                    policyDialog.show();
                } else if (index == 2131231394) {
                    activity.getClass();
                    // The report page receives the comment id under the "comment_id" extra.
                    activity.startActivity(new Intent(activity, ReportVoteActivity.class).putExtra("comment_id", comment.getCommentId()));
                } else if (index == 2131231066) {
                    activity.getClass();
                    PolicyDialog policyDialog2 = new PolicyDialog(activity, 3);
                    policyDialog2.setTitle(2131886176);
                    policyDialog2.setSecondaryButton(2131886263, false);
                    policyDialog2.setPrimaryButton(2131886200, true);
                    // CommentDialogAction kind 0 makes the secondary button run FetchVoteComment
                    // for this comment.
                    policyDialog2.setSecondaryListener(new CommentDialogAction(0, comment, activity));
                    policyDialog2.setPrimaryListener(new IntentLauncher(3));
                    policyDialog2.show();
                }
                return unit;
            default:
                VoteReplyCommentResult it = (VoteReplyCommentResult) obj;
                VoteComment voteComment = (VoteComment) value;
                Intrinsics.checkNotNullParameter(it, "it");
                Intrinsics.checkNotNullParameter(voteComment, "<anonymous parameter 1>");
                if (it.isSucceed()) {
                    // On success the comment's posting type is reset to 0 before the adapter
                    // merges in the returned data. The same data is then broadcast as the pair
                    // ("post", data) on "add_vote_comment".
                    comment.setPostingType(0);
                    VoteCommentAdapter voteCommentAdapter = activity.voteAdapter;
                    if (voteCommentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                        throw null;
                    }
                    voteCommentAdapter.applyEditedComment(comment, it.getData());
                    LiveEventBus.get("add_vote_comment").post(new Pair("post", it.getData()));
                } else {
                    ToastUtils.showToast(activity, it.msgForUi());
                    Handler handler = activity.uiHandler;
                    // uiHandler may be null; then the follow-up TaskRunner is skipped and only the
                    // toast is shown.
                    if (handler != null) {
                        handler.post(new TaskRunner(comment, 27, activity));
                    }
                }
                return unit;
        }
    }

    public VoteCommentMenuAction(VoteDetailActivity activity, VoteComment comment) {
        super(2);
        this.kind = 0;
        this.activity = activity;
        this.comment = comment;
    }
}
