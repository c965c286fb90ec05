/*
 * Two callbacks for SignInFragment2 in one Function1 class, picked by type. Type 0 checks phone
 * text as it changes, sets the fragment's phoneValid flag and refreshes its verify button. Any
 * other type handles a send-code result. On success it shows a toast, stores the send time in MMKV
 * and starts the fragment's countdown; on failure it shows the server's message. Both return Unit,
 * as Kotlin's Function1 expects.
 */
package app.user.ui;

import android.util.Patterns;
import android.widget.EditText;

import com.garlavio.data.BaseResult;
import com.tencent.mmkv.MMKV;

import app.dispatch3.AccountDeleteBinding;
import utils.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneVerifyCallback extends Lambda implements Function1 {
    public final int type;
    public final SignInFragment2 fragment;

    public PhoneVerifyCallback(SignInFragment2 signInFragment2, int type) {
        super(1);
        this.type = type;
        this.fragment = signInFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                CharSequence charSequence = (CharSequence) obj;
                SignInFragment2 signInFragment2 = this.fragment;
                // Null or empty text marks the phone invalid.
                if (charSequence != null && charSequence.length() != 0) {
                    String phone = charSequence.toString();
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    // Needs both Android's phone pattern and at least 11 characters; a
                    // 10-character entry fails even when the pattern matches.
                    if (Patterns.PHONE.matcher(phone).matches() && charSequence.toString().length() >= 11) {
                        AccountDeleteBinding accountDeleteBinding = signInFragment2.binding;
                        if (accountDeleteBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) accountDeleteBinding.phoneInput).setError(null);
                        if (!signInFragment2.phoneValid) {
                            signInFragment2.phoneValid = true;
                        }
                        signInFragment2.updateVerifyButton();
                        return Unit.INSTANCE;
                    }
                    signInFragment2.phoneValid = false;
                    signInFragment2.updateVerifyButton();
                    return Unit.INSTANCE;
                }
                signInFragment2.phoneValid = false;
                signInFragment2.updateVerifyButton();
                return Unit.INSTANCE;
            default:
                BaseResult baseResult = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult, "it");
                SignInFragment2 signInFragment22 = this.fragment;
                if (baseResult.isSucceed()) {
                    ToastUtils.showToast(signInFragment22, 2131886231);
                    MMKV mmkv = MMKV.defaultMMKV(2, null);
                    Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
                    // Same key that SignInFragment.updateSendCodeButton reads to work out the
                    // seconds left before another code may be sent.
                    mmkv.putLong("sent_verify_code_time", System.currentTimeMillis());
                    signInFragment22.updateCountdown();
                    return Unit.INSTANCE;
                }
                // On failure no send time is written and no countdown starts.
                ToastUtils.showToastText(signInFragment22, baseResult.msgForUi());
                return Unit.INSTANCE;
        }
    }
}
