/*
 * Handles the server reply for the reset-password email step, with the integer given at
 * construction choosing one of two behaviours. Both move on to the verify-code screen on success
 * or code -1005. Otherwise both toast the server's message, falling back to "error" when that
 * message is null.
 */
package app.user.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import utils.ToastUtils;
import app.forms.FormItemsBinding;

import com.garlavio.data.BaseResult;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ResetPasswordEmailHandler extends Lambda implements Function1 {
    public final int action;
    public final ResetPasswordInputEmailActivity activity;

    public ResetPasswordEmailHandler(ResetPasswordInputEmailActivity resetPasswordInputEmailActivity, int action) {
        super(1);
        this.action = action;
        this.activity = resetPasswordInputEmailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.action) {
            case 0: {
                // The input has to be a BaseResult, or this cast throws.
                BaseResult baseResult = (BaseResult) input;
                boolean isSucceed = baseResult.isSucceed();
                ResetPasswordInputEmailActivity resetPasswordInputEmailActivity = this.activity;
                // Action 0 also moves on for code -81018, and it finishes this screen whatever the
                // outcome. The verify-code screen is started without an email extra.
                if (isSucceed || baseResult.getRc() == -1005 || baseResult.getRc() == -81018) {
                    resetPasswordInputEmailActivity.startActivity(new Intent(resetPasswordInputEmailActivity, (Class<?>) ResetPasswordVerifyCodeActivity.class));
                    resetPasswordInputEmailActivity.finish();
                } else {
                    String msgForUi = baseResult.msgForUi();
                    ToastUtils.showToast(resetPasswordInputEmailActivity, msgForUi == null ? "error" : msgForUi);
                    resetPasswordInputEmailActivity.finish();
                }
                return Unit.INSTANCE;
            }
            // Any other action never finishes this screen and passes the typed address along.
            default: {
                BaseResult baseResult = (BaseResult) input;
                boolean isSucceed = baseResult.isSucceed();
                ResetPasswordInputEmailActivity resetPasswordInputEmailActivity = this.activity;
                if (isSucceed || baseResult.getRc() == -1005) {
                    FormItemsBinding binding = resetPasswordInputEmailActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Read from the form when the reply arrives. A blank field means no screen is
                    // opened, even after a successful reply.
                    String email = ((EditText) ((FormItemsBinding) binding.second).third).getText().toString();
                    if (!TextUtils.isEmpty(email)) {
                        resetPasswordInputEmailActivity.startActivity(new Intent(resetPasswordInputEmailActivity, (Class<?>) ResetPasswordVerifyCodeActivity.class).putExtra("email", StringsKt.trim(email).toString()));
                    }
                } else {
                    String msgForUi = baseResult.msgForUi();
                    ToastUtils.showToast(resetPasswordInputEmailActivity, msgForUi == null ? "error" : msgForUi);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
