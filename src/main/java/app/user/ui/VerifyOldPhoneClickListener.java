/*
 * Handles two buttons on the old-phone verification screen, with the kind choosing which. Kind 0
 * requests a code for the stored phone number; any other kind submits the entered code for
 * verification. Each hands its result to a ChangePhoneSendCodeCallback of the matching kind, 0 for
 * sending and 1 for verifying, and every path reports the click to the analytics auto-tracker.
 */
package app.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.user.pages.ChangePhoneVerifyOldPhoneActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.dispatch3.AccountDeleteBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.profile.PhoneSubmitContinuation;
import utils.ToastUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VerifyOldPhoneClickListener implements View.OnClickListener {
    public final int kind;
    public final ChangePhoneVerifyOldPhoneActivity activity;

    public VerifyOldPhoneClickListener(ChangePhoneVerifyOldPhoneActivity changePhoneVerifyOldPhoneActivity, int kind) {
        this.kind = kind;
        this.activity = changePhoneVerifyOldPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        ChangePhoneVerifyOldPhoneActivity changePhoneVerifyOldPhoneActivity = this.activity;
        switch (this.kind) {
            case 0:
                int stable = ChangePhoneVerifyOldPhoneActivity.stable;
                Intrinsics.checkNotNullParameter(changePhoneVerifyOldPhoneActivity, "this$0");
                ProfileViewModel profileViewModel = (ProfileViewModel) changePhoneVerifyOldPhoneActivity.viewModel.getValue();
                String phone = changePhoneVerifyOldPhoneActivity.phone;
                // With no stored phone the click is only tracked. Otherwise the send runs as a
                // coroutine in the view model's scope, and the kind 0 callback receives its
                // result.
                if (phone != null) {
                    ChangePhoneSendCodeCallback changePhoneSendCodeCallback = new ChangePhoneSendCodeCallback(changePhoneVerifyOldPhoneActivity, 0);
                    profileViewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhoneSubmitContinuation(null, changePhoneSendCodeCallback, profileViewModel, phone));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
            default:
                int stable2 = ChangePhoneVerifyOldPhoneActivity.stable;
                Intrinsics.checkNotNullParameter(changePhoneVerifyOldPhoneActivity, "this$0");
                AccountDeleteBinding accountDeleteBinding = changePhoneVerifyOldPhoneActivity.binding;
                if (accountDeleteBinding != null) {
                    // The entered code is read from the binding's phoneInput field and is passed
                    // separately from the stored phone number.
                    String string = ((EditText) accountDeleteBinding.phoneInput).getText().toString();
                    // An empty code or an empty stored phone ends the click with no message and no
                    // loading indicator.
                    if (TextUtils.isEmpty(string)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (TextUtils.isEmpty(changePhoneVerifyOldPhoneActivity.phone)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The loading indicator shown here is hidden by the kind 1 callback when the
                    // result arrives, on success and failure alike.
                    ToastUtils.showLoading(changePhoneVerifyOldPhoneActivity);
                    ProfileViewModel profileViewModel2 = (ProfileViewModel) changePhoneVerifyOldPhoneActivity.viewModel.getValue();
                    String prefixedPhone = changePhoneVerifyOldPhoneActivity.phone;
                    Intrinsics.checkNotNull(prefixedPhone);
                    // The check is case-sensitive and adds the +86 prefix only when it is missing.
                    // For example, 12345 becomes +8612345, and +8612345 is sent unchanged.
                    if (!StringsKt.startsWith(prefixedPhone, "+86", false)) {
                        prefixedPhone = "+86" + prefixedPhone;
                    }
                    profileViewModel2.verifyPhoneCode(string, prefixedPhone, new ChangePhoneSendCodeCallback(changePhoneVerifyOldPhoneActivity, 1));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Reached only when the binding is unset, which throws before any request is made.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
