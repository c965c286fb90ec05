/*
 * One-argument Kotlin callback for ReportUserActivity whose behaviour is fixed by the action code
 * given at construction. Action 0 takes a number, ignores its value and refreshes the submit
 * state. Any other code treats the argument as a BaseResult, hides the loading indicator and shows
 * a toast.
 */
package app.user.ui;

import android.text.TextUtils;

import com.garlavio.data.BaseResult;
import com.garlavio.user.pages.ReportUserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import utils.ToastUtils;

public final class ReportUserResultHandler extends Lambda implements Function1 {
    public final int action;
    public final ReportUserActivity activity;

    public ReportUserResultHandler(ReportUserActivity activity, int i) {
        super(1);
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        ReportUserActivity activity = this.activity;
        switch (this.action) {
            // The Number cast still fails with ClassCastException on another type, though the
            // value itself is never used.
            case 0:
                {
                    ((Number) value).intValue();
                    activity.updateSubmitState();
                    return unit;
                }
            default:
                {
                    BaseResult result = (BaseResult) value;
                    Intrinsics.checkNotNullParameter(result, "it");
                    ToastUtils.hideLoading(activity);
                    // On success the result's own message is shown when present, otherwise a fixed
                    // string resource, and the activity finishes; on failure the activity stays
                    // open and shows msgForUi.
                    if (result.isSucceed()) {
                        if (!TextUtils.isEmpty(result.getMsg())) {
                            ToastUtils.showToastText(activity, result.msgForUi(), 1000);
                        } else {
                            ToastUtils.showToastRes(activity, 2131886867, 1000);
                        }
                        activity.finish();
                    } else {
                        ToastUtils.showToastText(activity, result.msgForUi(), 1000);
                    }
                    return unit;
                }
        }
    }
}
