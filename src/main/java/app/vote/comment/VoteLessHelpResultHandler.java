/*
 * Handles a BaseResult for one comment on the VoteLessHelpReviewsActivity screen, with kind fixed
 * by the constructor's argument order. Kind 0, built with (comment, activity), broadcasts the
 * comment id on "vote_blocked" after a success. Kind 1, built with (activity, comment), removes
 * the comment from the review adapter, lowers the activity's reviewCount, refreshes the count text
 * and broadcasts the id on "vote_deleted". On failure, both kinds show the result's message as a
 * toast and change nothing else.
 */
package app.vote.comment;

import android.widget.TextView;

import com.garlavio.data.BaseResult;
import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteLessHelpReviewsActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;

import app.binding.ListHolder;

import app.course.ui.MultiTypeAdapter;

import utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VoteLessHelpResultHandler extends Lambda<Unit> implements Function1<BaseResult, Unit> {
    public final int kind;
    public final VoteComment comment;
    public final VoteLessHelpReviewsActivity activity;

    public VoteLessHelpResultHandler(VoteComment voteComment, VoteLessHelpReviewsActivity voteLessHelpReviewsActivity) {
        super(1);
        this.kind = 0;
        this.comment = voteComment;
        this.activity = voteLessHelpReviewsActivity;
    }

    @Override
    public final Unit invoke(BaseResult baseResult) {
        switch (this.kind) {
            case 0:
                BaseResult it = baseResult;
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.isSucceed()) {
                    LiveEventBus.get("vote_blocked").post(this.comment.getCommentId());
                } else {
                    ToastUtils.showToast(this.activity, it.msgForUi());
                }
                return Unit.INSTANCE;
            default:
                BaseResult it2 = baseResult;
                Intrinsics.checkNotNullParameter(it2, "it");
                if (it2.isSucceed()) {
                    MultiTypeAdapter reviewListAdapter = this.activity.reviewAdapter;
                    reviewListAdapter.getClass();
                    VoteComment oldComment = this.comment;
                    Intrinsics.checkNotNullParameter(oldComment, "comment");
                    ArrayList arrayList = (ArrayList) reviewListAdapter.source;
                    // indexOf matches by equals and returns the first equal entry. The row is
                    // removed and notified only when a match is found, so a comment that is not in
                    // the list causes no adapter change.
                    int indexOf = arrayList.indexOf(oldComment);
                    if (indexOf >= 0) {
                        arrayList.remove(indexOf);
                        reviewListAdapter.notifyItemRemoved(indexOf);
                    }
                    VoteLessHelpReviewsActivity voteLessHelpReviewsActivity = this.activity;
                    // The count drops by one on every success, including when the comment was not
                    // found in the list. For example, 5 becomes 4 and the text is formatted with
                    // 4.
                    voteLessHelpReviewsActivity.reviewCount--;
                    ListHolder listHolder = voteLessHelpReviewsActivity.binding;
                    if (listHolder != null) {
                        TextView textView = (TextView) listHolder.dataSource.countView;
                        String string = voteLessHelpReviewsActivity.getString(2131886536);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        textView.setText(String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(this.activity.reviewCount)}, 1)));
                        // The event is posted only after the count text is updated. A null binding
                        // throws before the post, with the row already removed and the count
                        // already lowered.
                        LiveEventBus.get("vote_deleted").post(this.comment.getCommentId());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ToastUtils.showToast(this.activity, it2.msgForUi());
                }
                return Unit.INSTANCE;
        }
    }

    public VoteLessHelpResultHandler(VoteLessHelpReviewsActivity voteLessHelpReviewsActivity, VoteComment voteComment) {
        super(1);
        this.kind = 1;
        this.activity = voteLessHelpReviewsActivity;
        this.comment = voteComment;
    }
}
