package callbacks;

import android.text.TextUtils;

import com.garlavio.R;
import com.garlavio.data.BaseResult;
import com.garlavio.post.pages.ReportPostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import utils.ToastUtils;

/**
 * The report-a-post page's callbacks. Kind 0 hears a reason picked (its index) and refreshes the
 * submit button; kind 1 takes the report's result: the loading goes, a success shows the server's
 * message (or "report sent") and closes the page, a failure shows the message and stays.
 */
public final class ReasonSelectedListener extends Lambda implements Function1 {
    public final ReportPostActivity activity;
    public final int kind;

    public ReasonSelectedListener(ReportPostActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            this.activity.updateSubmitButton();
            return Unit.INSTANCE;
        }
        BaseResult result = (BaseResult) value;
        ToastUtils.hideLoading(this.activity);
        if (result.isSucceed()) {
            if (!TextUtils.isEmpty(result.getMsg())) {
                ToastUtils.showToast(this.activity, result.msgForUi());
            } else {
                ToastUtils.showToast(this.activity, R.string.report_sent);
            }
            this.activity.finish();
        } else {
            ToastUtils.showToast(this.activity, result.msgForUi());
        }
        return Unit.INSTANCE;
    }
}
