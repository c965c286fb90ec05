/*
 * Handles the result of a Wechat bind request for AccountBindingActivity. On success the fourth
 * account row shows the returned identifier and a success is tracked; on failure the server
 * message is toasted and a failure is tracked.
 */
package app.user.ui;

import android.text.TextUtils;

import utils.ToastUtils;
import com.garlavio.data.BindWechatResult;
import com.garlavio.user.pages.AccountBindingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WechatBindResultLambda extends Lambda implements Function1 {
    public final AccountBindingActivity this$0;

    public WechatBindResultLambda(AccountBindingActivity accountBindingActivity) {
        super(1);
        this.this$0 = accountBindingActivity;
    }

    @Override
    public final Object invoke(Object object) {
        BindWechatResult result = (BindWechatResult) object;
        AccountBindingActivity accountBindingActivity = this.this$0;
        // Loading is dismissed first, so it closes on both outcomes.
        ToastUtils.dismissLoading(accountBindingActivity);
        if (result.isSucceed()) {
            BindWechatResult.Data data = result.getData();
            // A successful result with no data gives the row null as its identifier.
            AccountBindingActivity.bindFourthAccountRow(accountBindingActivity,
                    data != null ? data.getWechatIdentifier() : null);
            AccountBindingActivity.trackThirdPartySuccess(accountBindingActivity, "Wechat");
        } else {
            // An empty message skips the 1000-duration toast, but the failure is still tracked
            // with whatever message there is.
            if (!TextUtils.isEmpty(result.getMsg())) {
                String msg = result.getMsg();
                ToastUtils.showToastWithDuration(accountBindingActivity, msg, 1000);
            }
            AccountBindingActivity.trackThirdPartyFail("Wechat", result.getMsg());
        }
        return Unit.INSTANCE;
    }
}
