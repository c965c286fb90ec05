/*
 * Callback for the report-review activity whose index picks the handling. Index 0 receives a
 * number and refreshes the submit button. Any other index handles the report request's result: it
 * first dismisses the loading indicator. On success it shows the server's message, or a fixed
 * resource when that message is empty, and closes the screen; on failure it shows the message and
 * keeps the screen open.
 */
package app.review.main;

import android.text.TextUtils;

import com.garlavio.data.BaseResult;
import com.garlavio.product.review.pages.ReportReviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.ToastUtils;

public final class ReportReviewResultHandler extends Lambda implements Function1 {
    public final ReportReviewActivity activity;
    public final int index;

    public ReportReviewResultHandler(ReportReviewActivity reportReviewActivity, int i) {
        super(1);
        this.index = i;
        this.activity = reportReviewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        final ReportReviewActivity reportReviewActivity = this.activity;
        switch(this.index) {
            case 0: {
                ((Number)obj).intValue();
                reportReviewActivity.updateSubmitButton();
                break;
            }
            default: {
                BaseResult result = (BaseResult)obj;
                Intrinsics.checkNotNullParameter(result, "it");

                // The loading indicator is dismissed before branching, so it goes away on both
                // success and failure.
                ToastUtils.dismissLoading(reportReviewActivity);
                if (result.isSucceed()) {
                    // The fixed resource is used when the success message is null or empty.
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.showToast(reportReviewActivity, result.msgForUi(), 1000);
                    } else {
                        ToastUtils.showResToast(reportReviewActivity, 2131886867, 1000);
                    }
                    reportReviewActivity.finish();
                } else {
                    ToastUtils.showToast(reportReviewActivity, result.msgForUi(), 1000);
                }
            }
        }

        return unit;
    }
}
