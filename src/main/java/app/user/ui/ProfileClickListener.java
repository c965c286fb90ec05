/*
 * Click handler for SignInFragment with two roles chosen by kind. Kind 0 sends a verification
 * code. It only toasts while the phone is invalid, and otherwise launches the send request in the
 * view model's scope with a kind 2 PhoneResultCallback. Any other kind hides the keyboard. When
 * the phone is valid and a code is typed, it shows loading and asks the view model to verify the
 * code, passing a kind 0 PhoneResultCallback. Both paths report the click to the analytics helper.
 */
package app.user.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.dispatch3.AccountDeleteBinding;
import app.profile.PhoneSubmitContinuation;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.ui.activity.QuarolioActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import utils.ToastUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileClickListener implements View.OnClickListener {
    public final SignInFragment fragment;

    public final int kind;

    public ProfileClickListener(SignInFragment signInFragment, int i) {
        this.kind = i;
        this.fragment = signInFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0:
            SignInFragment signInFragment = this.fragment;
            Intrinsics.checkNotNullParameter(signInFragment, "this$0");
            // phoneValid is maintained by the kind 1 PhoneResultCallback as the phone text
            // changes.
            if (!signInFragment.phoneValid) {
                ToastUtils.showToast(signInFragment, 2131886767);
            } else {
                ProfileViewModel profileViewModel2 = (ProfileViewModel) signInFragment.viewModel.getValue();
                AccountDeleteBinding accountDeleteBinding = signInFragment.binding;
                if (accountDeleteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The phone is sent exactly as typed: not trimmed and with no "+86" prefix, unlike
                // the verify path below.
                String phone = ((EditText) accountDeleteBinding.phoneInput).getText().toString();
                PhoneResultCallback phoneResultCallback = new PhoneResultCallback(signInFragment, 2);
                profileViewModel2.getClass();
                Intrinsics.checkNotNullParameter(phone, "phone");
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhoneSubmitContinuation(null, phoneResultCallback, profileViewModel2, phone));
            }
            // Reached on both the invalid and the valid path, so every click of this kind is
            // tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        default:
            SignInFragment signInFragment2 = this.fragment;
            Intrinsics.checkNotNullParameter(signInFragment2, "this$0");
            QuarolioActivity donnerActivity = null;
            FragmentActivity activity = signInFragment2.getActivity();
            // The keyboard is hidden only when the host is a DonnerActivity. Any other host, or no
            // host, skips this step.
            if (activity instanceof DonnerActivity) {
                donnerActivity = (DonnerActivity) activity;
            }
            QuarolioActivity donnerActivity2 = donnerActivity;
            if (donnerActivity2 != null) {
                donnerActivity2.hideKeyboard();
            }
            // An invalid phone, or a code that is blank after trimming (so "  " counts as blank),
            // makes the click do nothing but tracking, and no toast is shown.
            if (signInFragment2.phoneValid) {
                AccountDeleteBinding accountDeleteBinding2 = signInFragment2.binding;
                if (accountDeleteBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (StringsKt.trim(((EditText) accountDeleteBinding2.codeInput).getText().toString()).toString().length() != 0) {
                    // Loading appears before the request. Of the two outcomes, only the callback's
                    // failure branch dismisses it.
                    ToastUtils.showLoading(signInFragment2);
                    ProfileViewModel profileViewModel3 = (ProfileViewModel) signInFragment2.viewModel.getValue();
                    AccountDeleteBinding accountDeleteBinding3 = signInFragment2.binding;
                    if (accountDeleteBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String code = StringsKt.trim(((EditText) accountDeleteBinding3.codeInput).getText().toString()).toString();
                    AccountDeleteBinding accountDeleteBinding4 = signInFragment2.binding;
                    if (accountDeleteBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String phone = StringsKt.trim(((EditText) accountDeleteBinding4.phoneInput).getText().toString()).toString();
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    // Same normalisation as the sign-in path: "13800000000" is sent as
                    // "+8613800000000".
                    if (!StringsKt.startsWith(phone, "+86", false)) {
                        phone = "+86" + phone;
                    }
                    // The code comes first and the phone second. The kind 0 callback then reads
                    // both fields again itself.
                    profileViewModel3.verifyPhoneCode(code, phone, new PhoneResultCallback(signInFragment2, 0));
                }
            }
            // Tracked on every path, including clicks that were ignored.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
