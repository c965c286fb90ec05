/*
 * Handles the result of binding a Google account on the account-binding screen. It first hides the
 * loading indicator. On success it shows the returned Google identifier in the first account row
 * and records a success event; on failure it shows the server message and records a failure event.
 */
package app.user.ui;

import android.text.TextUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import utils.ToastUtils;

import com.garlavio.data.BindGoogleResult;
import com.garlavio.user.pages.AccountBindingActivity;

public final class GoogleBindCallback extends Lambda implements Function1 {
    public final AccountBindingActivity activity;

    public GoogleBindCallback(AccountBindingActivity accountBindingActivity) {
        super(1);
        this.activity = accountBindingActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        BindGoogleResult result = (BindGoogleResult) obj;
        AccountBindingActivity accountBindingActivity = this.activity;
        ToastUtils.hideLoading(accountBindingActivity);
        if (result.isSucceed()) {
            BindGoogleResult.Data data = result.getData();
            // When data is missing, null is passed to the row update rather than skipping it.
            AccountBindingActivity.bindFirstAccountRow(accountBindingActivity, data != null ? data.getGoogleIdentifier() : null);
            AccountBindingActivity.trackThirdPartySuccess(accountBindingActivity, "Google");
        } else {
            // A null or empty message shows no toast, yet the failure is still tracked with that
            // message.
            if (!TextUtils.isEmpty(result.getMsg())) {
                String msg = result.getMsg();
                Intrinsics.checkNotNull(msg);
                ToastUtils.showToast(accountBindingActivity, msg, 1000);
            }
            AccountBindingActivity.trackThirdPartyFail("Google", result.getMsg());
        }
        return Unit.INSTANCE;
    }
}
