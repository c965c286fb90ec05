package voteui;

import android.text.TextUtils;

import com.garlavio.data.BaseResult;
import com.garlavio.product.pages.ReportVoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import utils.ToastUtils;

/**
 * Callbacks for ReportVoteActivity. Index 0 takes a selection change of the reason list and
 * refreshes the submit button; any other index handles the report result.
 */
public final class ReportVoteResultHandler extends Lambda implements Function1 {
    public final ReportVoteActivity activity;
    public final int index;

    public ReportVoteResultHandler(ReportVoteActivity activity, int index) {
        super(1);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        ReportVoteActivity reportVoteActivity = this.activity;
        if (this.index == 0) {
            reportVoteActivity.updateSubmitButton();
            return Unit.INSTANCE;
        }
        BaseResult result = (BaseResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        ToastUtils.dismissLoading(reportVoteActivity);
        if (result.isSucceed()) {
            // The server's message when it sent one, else the plain "report sent"; then the screen
            // closes. On failure it stays open for another try.
            if (!TextUtils.isEmpty(result.getMsg())) {
                ToastUtils.showToast(reportVoteActivity, result.msgForUi(), 1000);
            } else {
                ToastUtils.showResToast(reportVoteActivity, 2131886867, 1000);
            }
            reportVoteActivity.finish();
        } else {
            ToastUtils.showToast(reportVoteActivity, result.msgForUi(), 1000);
        }
        return Unit.INSTANCE;
    }
}
