/*
 * Receives the BaseResult of the two change-phone requests and updates the verification screen.
 * Both variants first hide the loading indicator that the click listener showed. On success the
 * send-code variant records the send time in MMKV and refreshes the send button; on failure it
 * shows the server message. The other variant always shows the message and, on success, broadcasts
 * an account-binding change and closes the screen.
 */
package app.user.ui;

import com.garlavio.data.BaseResult;
import com.garlavio.user.pages.ChangePhoneVerifyNewPhoneActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import utils.ToastUtils;

public final class ChangePhoneResultCallback extends Lambda implements Function1 {
    // 0: result of sending the code, otherwise: result of the phone change
    public final int variant;
    public final ChangePhoneVerifyNewPhoneActivity activity;

    public ChangePhoneResultCallback(ChangePhoneVerifyNewPhoneActivity changePhoneVerifyNewPhoneActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = changePhoneVerifyNewPhoneActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ChangePhoneVerifyNewPhoneActivity changePhoneVerifyNewPhoneActivity = this.activity;
        switch (this.variant) {
            case 0:
                BaseResult it = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ToastUtils.hideLoading(changePhoneVerifyNewPhoneActivity);
                if (it.isSucceed()) {
                    ToastUtils.showToastRes(changePhoneVerifyNewPhoneActivity, 2131886231, 1000);
                    MMKV mmkv = MMKV.defaultMMKV(2, null);
                    Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
                    // The send time in epoch milliseconds is written before the button update that
                    // follows.
                    mmkv.putLong("sent_verify_code_time_new_phone", System.currentTimeMillis());
                    changePhoneVerifyNewPhoneActivity.updateSendCodeButton();
                } else {
                    ToastUtils.showToast(changePhoneVerifyNewPhoneActivity, it.msgForUi(), 1000);
                }
                break;
            default:
                BaseResult it2 = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                ToastUtils.hideLoading(changePhoneVerifyNewPhoneActivity);
                // The message appears whether or not the change succeeded.
                ToastUtils.showToast(changePhoneVerifyNewPhoneActivity, it2.msgForUi(), 1000);
                if (it2.isSucceed()) {
                    // Observers of the "account_binding_changed" event receive the value 2; the
                    // activity finishes right after.
                    LiveEventBus.get("account_binding_changed").post(2);
                    changePhoneVerifyNewPhoneActivity.finish();
                }
                break;
        }
        return unit;
    }
}
