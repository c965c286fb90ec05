/*
 * Handles clicks on SignInFragment2's send-code button (type 0) and submit button (any other
 * type). The send path checks phoneValid, reads the phone field and launches a
 * PhoneRequestContinuation coroutine in the ProfileViewModel's scope, with PhoneVerifyCallback
 * variant 1 to receive the result. The submit path hides the keyboard, builds a JSON body with the
 * trimmed code and a +86-prefixed phone number, and launches SignInByPhoneCode in the same scope.
 * Both paths report the click to the auto-track helper, and any Throwable is rethrown unchanged,
 * checked ones included.
 */
package app.user.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.ui.activity.QuarolioActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

import app.dispatch3.AccountDeleteBinding;
import app.profile.PhoneRequestContinuation;
import app.profile.SignInByPhoneCode;
import utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VerifyCodeClickListener implements View.OnClickListener {
    public final int type;
    public final SignInFragment2 fragment;

    public VerifyCodeClickListener(SignInFragment2 signInFragment2, int type) {
        this.type = type;
        this.fragment = signInFragment2;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.type) {
                case 0:
                    SignInFragment2 signInFragment2 = this.fragment;
                    Intrinsics.checkNotNullParameter(signInFragment2, "this$0");
                    if (!signInFragment2.phoneValid) {
                        // An invalid phone gets only a toast and sends no request.
                        ToastUtils.showToast(signInFragment2, 2131886767);
                    } else {
                        ProfileViewModel viewModel = (ProfileViewModel) signInFragment2.viewModel.getValue();
                        AccountDeleteBinding accountDeleteBinding = signInFragment2.binding;
                        if (accountDeleteBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Sent untrimmed and without a prefix, unlike the submit path.
                        String string = ((EditText) accountDeleteBinding.phoneInput).getText().toString();
                        // Variant 1 handles the send result: on success it stores the send time
                        // and starts the countdown.
                        PhoneVerifyCallback callback = new PhoneVerifyCallback(signInFragment2, 1);
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(string, "phone");
                        // Launched in viewModelScope, so it is cancelled when the view model is
                        // cleared, not when the fragment's view is destroyed.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhoneRequestContinuation(string, callback, viewModel, null));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    break;
                default:
                    SignInFragment2 signInFragment22 = this.fragment;
                    Intrinsics.checkNotNullParameter(signInFragment22, "this$0");
                    FragmentActivity activity = signInFragment22.getActivity();
                    // The keyboard is hidden only when the host is a DonnerActivity; other hosts
                    // skip this step.
                    QuarolioActivity quarolioActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
                    if (quarolioActivity != null) {
                        quarolioActivity.hideKeyboard();
                    }
                    // An invalid phone or a blank trimmed code makes submit do nothing except
                    // track the click.
                    if (signInFragment22.phoneValid) {
                        AccountDeleteBinding accountDeleteBinding2 = signInFragment22.binding;
                        if (accountDeleteBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (StringsKt.trim(((EditText) accountDeleteBinding2.codeInput).getText().toString()).toString().length() != 0) {
                            ToastUtils.showLoading(signInFragment22);
                            JSONObject jSONObject = new JSONObject();
                            AccountDeleteBinding accountDeleteBinding3 = signInFragment22.binding;
                            if (accountDeleteBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            jSONObject.put("verificationCode", StringsKt.trim(((EditText) accountDeleteBinding3.codeInput).getText().toString()).toString());
                            AccountDeleteBinding accountDeleteBinding4 = signInFragment22.binding;
                            if (accountDeleteBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String string2 = StringsKt.trim(((EditText) accountDeleteBinding4.phoneInput).getText().toString()).toString();
                            Intrinsics.checkNotNullParameter(string2, "phone");
                            // Example: 13800000000 becomes +8613800000000, while +8613800000000 is
                            // kept as is.
                            if (!StringsKt.startsWith(string2, "+86", false)) {
                                string2 = "+86".concat(string2);
                            }
                            jSONObject.put("phone", string2);
                            ProfileViewModel viewModel2 = (ProfileViewModel) signInFragment22.viewModel.getValue();
                            viewModel2.getClass();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInByPhoneCode(viewModel2, jSONObject, null));
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable escapes without a
     * throws clause; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
