package app.vote.comment;

import com.garlavio.data.VoteComment;
import com.garlavio.data.VoteCommentsResult;
import com.garlavio.product.pages.VoteLessHelpReviewsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import utils.ToastUtils;

/**
 * Shows a page of folded vote comments: the first page replaces the list, later pages are added
 * at its end. A failed load shows the server's message and leaves the list as it was.
 */
public final class VoteLessHelpObserverFactory extends Lambda implements Function1 {
    public final VoteLessHelpReviewsActivity activity;

    public VoteLessHelpObserverFactory(VoteLessHelpReviewsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        VoteCommentsResult result = (VoteCommentsResult) value;
        ToastUtils.dismissLoading(this.activity);
        if (!result.isSucceed()) {
            ToastUtils.showToast(this.activity, result.msgForUi());
            return Unit.INSTANCE;
        }
        ArrayList<VoteComment> rows = (ArrayList<VoteComment>) this.activity.reviewAdapter.source;
        VoteCommentsResult.Data data = result.getData();
        List<VoteComment> page = data != null ? data.getList() : null;
        if (this.activity.getViewModel().page == 1) {
            rows.clear();
        }
        if (page != null) {
            rows.addAll(page);
        }
        this.activity.reviewAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
