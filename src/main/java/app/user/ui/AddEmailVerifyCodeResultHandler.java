/*
 * Kotlin one-argument callback for AddEmailVerifyCodeActivity that turns a BaseResult into user
 * feedback, with the mode picking one of two branches. In the binding branch, success shows a
 * toast, posts 0 to the "account_binding_changed" LiveEventBus channel and finishes the activity.
 * Failure in that branch logs "Account_email_fail" with a reason and shows an error toast. The
 * other branch only shows a toast, and both branches return Unit.INSTANCE.
 */
package app.user.ui;

import android.os.Bundle;

import app.analytics.EventParamCollector;
import utils.ToastUtils;
import com.garlavio.data.BaseResult;
import com.garlavio.user.pages.AddEmailVerifyCodeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddEmailVerifyCodeResultHandler extends Lambda implements Function1 {
    // 0 handles the binding result, any other value the code sending result
    public final int mode;
    public final AddEmailVerifyCodeActivity activity;

    public AddEmailVerifyCodeResultHandler(AddEmailVerifyCodeActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // The argument is cast to BaseResult, so a different type throws
                // ClassCastException and null fails at isSucceed().
                BaseResult result = (BaseResult) obj;
                if (result.isSucceed()) {
                    AddEmailVerifyCodeActivity addEmailVerifyCodeActivity = activity;
                    String string = addEmailVerifyCodeActivity.getString(2131886118);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastUtils.showToast(addEmailVerifyCodeActivity, string, 1000);
                    // Subscribers to this channel receive 0 as the payload, and the post happens
                    // before finish(), while the activity is still open.
                    LiveEventBus.get("account_binding_changed").post(0);
                    addEmailVerifyCodeActivity.finish();
                } else {
                    Bundle bundle = new Bundle();
                    String msg = result.getMsg();
                    // A null server message becomes "", so the "fail_reason" entry is always
                    // present in the logged bundle.
                    if (msg == null) {
                        msg = "";
                    }
                    bundle.putString("fail_reason", msg);
                    EventParamCollector.logEvent(bundle, "Account_email_fail");
                    String msgForUi = result.msgForUi();
                    // "error" stands in for a null UI message, so every failure still shows some
                    // toast text.
                    ToastUtils.showErrorToast(activity, msgForUi != null ? msgForUi : "error");
                }
                return Unit.INSTANCE;
            }
            default: {
                // Uses the same success test, but nothing is logged or posted and the activity
                // stays open; failure text falls back to "error" as above.
                BaseResult result = (BaseResult) obj;
                if (result.isSucceed()) {
                    ToastUtils.showToastRes(activity, 2131886229);
                } else {
                    String msgForUi = result.msgForUi();
                    if (msgForUi == null) {
                        msgForUi = "error";
                    }
                    ToastUtils.showErrorToast(activity, msgForUi);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
