/*
 * One-argument callback for ReportPostActivity whose kind picks the handler. Kind 0 receives a
 * number and refreshes the submit button; any other kind receives the BaseResult of the report
 * request.
 */
package app.post;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import utils.ToastUtils;

import kotlin.Unit;

import com.garlavio.data.BaseResult;
import com.garlavio.post.pages.ReportPostActivity;

public final class ReportPostHandler extends Lambda implements Function1 {
    public final int kind;
    public final ReportPostActivity activity;

    public ReportPostHandler(ReportPostActivity reportPostActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = reportPostActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ReportPostActivity reportPostActivity = this.activity;
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                int DEFAULT_VALUE = ReportPostActivity.DEFAULT_VALUE;
                // The number is used only in the cast, and a non-Number throws ClassCastException.
                // Its arrival alone triggers the button update.
                reportPostActivity.updateSubmitButton();
                return unit;
            default:
                BaseResult baseResult = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult, "it");
                // The progress indicator closes and the result's message is shown with a duration
                // of 1000 in every case. The screen finishes only on success, so it stays open
                // after a failure.
                ToastUtils.dismissProgress(reportPostActivity);
                ToastUtils.showToast(reportPostActivity, baseResult.msgForUi(), 1000);
                if (baseResult.isSucceed()) {
                    reportPostActivity.finish();
                }
                return unit;
        }
    }
}
