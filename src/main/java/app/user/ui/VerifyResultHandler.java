/*
 * Handles BaseResult responses for ChangeEmailVerifyCodeActivity: mode 0 handles a change request
 * and any other mode a send-code request. A successful send records the send time in MMKV, shows a
 * toast and starts the activity's countdown. A successful change posts 1 to the
 * "account_binding_changed" bus channel and finishes the activity. Failures show msgForUi, or
 * "error" when it is null, and a failed change also logs its message as an analytics parameter.
 * The handler always returns Unit.
 */
package app.user.ui;

import android.content.Intent;
import android.os.Bundle;

import com.garlavio.data.BaseResult;
import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.analytics.EventParamCollector;
import utils.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerifyResultHandler extends Lambda implements Function1 {

    public VerifyResultHandler(ChangeEmailVerifyCodeActivity activity, final int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    public final ChangeEmailVerifyCodeActivity activity;

    @Override
    public final Object invoke(final Object result) {
        final Unit unit = Unit.INSTANCE;
        final String fallback = "error";
        final int mode = this.mode;
        final ChangeEmailVerifyCodeActivity activity = this.activity;
        if (mode != 0) {
            final BaseResult sendResult = (BaseResult) result;
            if (sendResult.isSucceed()) {
                final MMKV mmkv = MMKV.defaultMMKV(2, (String) null);
                Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
                // The value is System.currentTimeMillis, a wall-clock time in milliseconds.
                mmkv.putLong("sent_verify_code_time", System.currentTimeMillis());
                ToastUtils.showToastRes(activity, 2131886229);
                // The countdown starts only after the timestamp is stored and the toast is shown.
                activity.startCountdown();
            } else {
                final String uiMsg = sendResult.msgForUi();
                ToastUtils.showToast(activity, uiMsg != null ? uiMsg : fallback);
            }
        } else {
            final BaseResult changeResult = (BaseResult) result;
            if (changeResult.isSucceed()) {
                // The Integer 1 is posted before finish, so the channel's observers are notified
                // even as this screen closes.
                LiveEventBus.get("account_binding_changed").post(Integer.valueOf(1));
                activity.finish();
            } else {
                final Bundle params = new Bundle();
                final String msg = changeResult.getMsg();
                // A null message is logged as an empty string, so the fail_reason parameter is
                // always present.
                params.putString("fail_reason", msg == null ? "" : msg);
                EventParamCollector.logEvent(params, "Account_emailchange_fail");
                final String uiMsg = changeResult.msgForUi();
                ToastUtils.showToast(activity, uiMsg != null ? uiMsg : fallback);
            }

            final Intent intent = activity.getIntent();
            if (intent != null) {
                intent.getBooleanExtra("is_bind_email", false);
            }
        }
        return unit;
    }
}
