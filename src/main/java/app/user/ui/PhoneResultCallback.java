/*
 * Single-argument callback used by SignInFragment for three results, chosen by kind, each
 * returning Unit. Kind 0 handles the verify-code result. On success, if a WeChat code is held, it
 * starts a WeChat sign-in with the normalised phone and the typed code. Kind 1 validates phone
 * text as it changes and refreshes the submit button. Any other kind handles the send-code result
 * and records the send time on success.
 */
package app.user.ui;

import android.util.Patterns;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.dispatch3.AccountDeleteBinding;
import app.profile.SignInByWechat;
import com.garlavio.data.BaseResult;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import utils.ToastUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhoneResultCallback extends Lambda implements Function1 {
    public final SignInFragment fragment;
    public final int kind;

    public PhoneResultCallback(SignInFragment signInFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = signInFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseResult baseResult = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult, "it");
                // Only the failure branch dismisses the loading indicator and toasts the result's
                // message.
                if (baseResult.isSucceed()) {
                    ProfileViewModel profileViewModel = (ProfileViewModel) this.fragment.viewModel.getValue();
                    String wechatCode = this.fragment.wechatCode;
                    // With no WeChat code held, a successful result triggers nothing more.
                    if (wechatCode != null) {
                        AccountDeleteBinding accountDeleteBinding = this.fragment.binding;
                        if (accountDeleteBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String phone = StringsKt.trim(((EditText) accountDeleteBinding.phoneInput).getText().toString()).toString();
                        Intrinsics.checkNotNullParameter(phone, "phone");
                        // "+86" is prepended unless already present: "13800000000" becomes
                        // "+8613800000000", while "+8613800000000" is left unchanged.
                        if (!StringsKt.startsWith(phone, "+86", false)) {
                            phone = "+86" + phone;
                        }
                        AccountDeleteBinding accountDeleteBinding2 = this.fragment.binding;
                        if (accountDeleteBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The code is trimmed just like the phone before it is sent.
                        String code = StringsKt.trim(((EditText) accountDeleteBinding2.codeInput).getText().toString()).toString();
                        profileViewModel.getClass();
                        // The sign-in runs in the view model's scope, so its lifetime follows the
                        // view model, not this callback.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInByWechat(profileViewModel, wechatCode, phone, code, null));
                    }
                } else {
                    ToastUtils.dismissLoading(this.fragment);
                    ToastUtils.showToastMessage(this.fragment, baseResult.msgForUi());
                }
                return Unit.INSTANCE;
            case 1:
                CharSequence charSequence = (CharSequence) obj;
                // Empty or null text marks the phone invalid without touching the field's error.
                if (charSequence == null || charSequence.length() == 0) {
                    this.fragment.phoneValid = false;
                    this.fragment.updateSubmitButton();
                } else {
                    String phone = charSequence.toString();
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    // Both conditions must hold: a match for the platform phone pattern and at
                    // least 11 raw, untrimmed characters. A 10-character string is therefore
                    // rejected whatever the pattern says.
                    if (!Patterns.PHONE.matcher(phone).matches() || charSequence.toString().length() < 11) {
                        this.fragment.phoneValid = false;
                        this.fragment.updateSubmitButton();
                    } else {
                        AccountDeleteBinding accountDeleteBinding3 = this.fragment.binding;
                        if (accountDeleteBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) accountDeleteBinding3.phoneInput).setError(null);
                        if (!this.fragment.phoneValid) {
                            this.fragment.phoneValid = true;
                        }
                        // The submit button is refreshed on every path, so it always follows the
                        // latest phoneValid.
                        this.fragment.updateSubmitButton();
                    }
                }
                return Unit.INSTANCE;
            default:
                BaseResult baseResult2 = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(baseResult2, "it");
                // The message is toasted whether or not the send succeeded.
                ToastUtils.showToastMessage(this.fragment, baseResult2.msgForUi());
                if (baseResult2.isSucceed()) {
                    MMKV mMKV = MMKV.defaultMMKV(2, null);
                    Intrinsics.checkNotNullExpressionValue(mMKV, "defaultMMKV(...)");
                    // The send time, in milliseconds, is stored under "sent_verify_code_time"
                    // before updateSendCodeButton runs.
                    mMKV.putLong("sent_verify_code_time", System.currentTimeMillis());
                    this.fragment.updateSendCodeButton();
                }
                return Unit.INSTANCE;
        }
    }
}
