/*
 * Turns the result of a phone-code request on the old-phone verification screen into UI feedback,
 * with the kind choosing which request it follows. Kind 0 handles sending a code and any other
 * kind handles verifying one. A failure in either case shows the result's UI message as a toast,
 * and the function always returns Unit.
 */
package app.user.ui;

import android.content.Intent;

import com.garlavio.data.BaseResult;
import com.garlavio.user.pages.ChangePhoneVerifyNewPhoneActivity;
import com.garlavio.user.pages.ChangePhoneVerifyOldPhoneActivity;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.ToastUtils;

public final class ChangePhoneSendCodeCallback extends Lambda implements Function1 {
    public final int kind;
    public final ChangePhoneVerifyOldPhoneActivity activity;

    public ChangePhoneSendCodeCallback(ChangePhoneVerifyOldPhoneActivity changePhoneVerifyOldPhoneActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = changePhoneVerifyOldPhoneActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ChangePhoneVerifyOldPhoneActivity changePhoneVerifyOldPhoneActivity = this.activity;
        switch (this.kind) {
            case 0:
                BaseResult baseResult = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult, "it");
                if (baseResult.isSucceed()) {
                    ToastUtils.showToastRes(changePhoneVerifyOldPhoneActivity, 2131886231);
                    MMKV mmkvDefaultMMKV = MMKV.defaultMMKV(2, null);
                    Intrinsics.checkNotNullExpressionValue(mmkvDefaultMMKV, "defaultMMKV(...)");
                    // On success the send time is persisted in the default MMKV store before
                    // updateSendCodeButton runs, so the stored time outlives this activity.
                    mmkvDefaultMMKV.putLong("sent_verify_code_time_old_phone", System.currentTimeMillis());
                    int stable = ChangePhoneVerifyOldPhoneActivity.stable;
                    changePhoneVerifyOldPhoneActivity.updateSendCodeButton();
                } else {
                    ToastUtils.showToast(changePhoneVerifyOldPhoneActivity, baseResult.msgForUi());
                }
                break;
            default:
                BaseResult baseResult2 = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult2, "it");
                // The loading indicator is hidden before the outcome is checked, so it goes away
                // on success and on failure alike.
                ToastUtils.hideLoading(changePhoneVerifyOldPhoneActivity);
                if (baseResult2.isSucceed()) {
                    int stable2 = ChangePhoneVerifyNewPhoneActivity.stable;
                    // A verified code moves on to the new-phone screen with a null entrance_name
                    // extra and then finishes this screen, so going back does not return here.
                    Intent intent = new Intent(changePhoneVerifyOldPhoneActivity, (Class<?>) ChangePhoneVerifyNewPhoneActivity.class);
                    intent.putExtra("entrance_name", (String) null);
                    changePhoneVerifyOldPhoneActivity.startActivity(intent);
                    changePhoneVerifyOldPhoneActivity.finish();
                } else {
                    // A failure keeps the user on this screen and shows the message for 1000 ms.
                    ToastUtils.showToastWithDuration(changePhoneVerifyOldPhoneActivity, baseResult2.msgForUi(), 1000);
                }
                break;
        }
        return unit;
    }
}
