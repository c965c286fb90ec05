/*
 * Handles the two buttons of the new-phone verification screen: one asks the profile view model to
 * send a code to the typed phone number, the other submits the typed code. Both read and trim the
 * screen's text fields, stop early on blank input, show a loading indicator, then launch a
 * coroutine in the view model's scope. That coroutine carries a ChangePhoneResultCallback whose
 * variant matches this listener's, so the result handler can hide the loading indicator and react.
 * Each normal return, including the early ones, reports the click to the analytics auto-tracker.
 */
package app.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.dispatch3.AccountDeleteBinding;
import app.profile.VerifyPhoneCodeJob;
import app.profile.VerifyPhoneContinuation;
import com.garlavio.user.pages.ChangePhoneVerifyNewPhoneActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import utils.ToastUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChangePhoneClickListener implements View.OnClickListener {
    // 0: send a code to the new phone, otherwise: submit the verification code
    public final int variant;
    public final ChangePhoneVerifyNewPhoneActivity activity;

    public ChangePhoneClickListener(ChangePhoneVerifyNewPhoneActivity changePhoneVerifyNewPhoneActivity, int i) {
        this.variant = i;
        this.activity = changePhoneVerifyNewPhoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ChangePhoneVerifyNewPhoneActivity changePhoneVerifyNewPhoneActivity = this.activity;
                Intrinsics.checkNotNullParameter(changePhoneVerifyNewPhoneActivity, "this$0");
                AccountDeleteBinding accountDeleteBinding = changePhoneVerifyNewPhoneActivity.binding;
                // An unset binding throws UninitializedPropertyAccessException instead of failing
                // later with a NullPointerException.
                if (accountDeleteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String trim = StringsKt.trim(((EditText) accountDeleteBinding.phoneInput).getText().toString()).toString();
                // A blank or whitespace-only number sends nothing and shows no loading indicator,
                // but the click is still tracked.
                if (TextUtils.isEmpty(trim)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ToastUtils.showLoading(changePhoneVerifyNewPhoneActivity);
                ProfileViewModel profileViewModel = (ProfileViewModel) changePhoneVerifyNewPhoneActivity.viewModel.getValue();
                Intrinsics.checkNotNullParameter(trim, "phone");
                // Numbers without the prefix get it prepended, e.g. "12345" becomes "+8612345"; a
                // number already starting with "+86" is kept as typed.
                if (!StringsKt.startsWith(trim, "+86", false)) {
                    trim = "+86".concat(trim);
                }
                // Variant 0 of the callback handles the send-code result, so the loading indicator
                // shown above is hidden there.
                ChangePhoneResultCallback changePhoneResultCallback = new ChangePhoneResultCallback(changePhoneVerifyNewPhoneActivity, 0);
                profileViewModel.getClass();
                Intrinsics.checkNotNullParameter(trim, "phone");
                // The request runs in the view model's scope, so it is tied to the view model
                // rather than to this click; launch returns at once and the result arrives through
                // the callback.
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyPhoneContinuation(trim, changePhoneResultCallback, profileViewModel, null));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ChangePhoneVerifyNewPhoneActivity changePhoneVerifyNewPhoneActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(changePhoneVerifyNewPhoneActivity2, "this$0");
                AccountDeleteBinding accountDeleteBinding2 = changePhoneVerifyNewPhoneActivity2.binding;
                if (accountDeleteBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The phone field is read only to require that it is filled; the job launched
                // below receives just the code.
                String trim2 = StringsKt.trim(((EditText) accountDeleteBinding2.phoneInput).getText().toString()).toString();
                AccountDeleteBinding accountDeleteBinding3 = changePhoneVerifyNewPhoneActivity2.binding;
                if (accountDeleteBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String trim3 = StringsKt.trim(((EditText) accountDeleteBinding3.codeInput).getText().toString()).toString();
                // If either field is blank, no request is made and no loading indicator appears.
                if (TextUtils.isEmpty(trim2) || TextUtils.isEmpty(trim3)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ToastUtils.showLoading(changePhoneVerifyNewPhoneActivity2);
                ProfileViewModel profileViewModel2 = (ProfileViewModel) changePhoneVerifyNewPhoneActivity2.viewModel.getValue();
                // Variant 1 handles the change result: on success it posts an account-binding
                // change and closes the activity.
                ChangePhoneResultCallback changePhoneResultCallback2 = new ChangePhoneResultCallback(changePhoneVerifyNewPhoneActivity2, 1);
                profileViewModel2.getClass();
                Intrinsics.checkNotNullParameter(trim3, "verificationCode");
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyPhoneCodeJob(trim3, changePhoneResultCallback2, profileViewModel2, null));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
