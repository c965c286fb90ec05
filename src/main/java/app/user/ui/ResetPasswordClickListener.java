/*
 * Click listener for ResetPasswordFinalActivity. Mode 0 is the submit action: it hides the
 * keyboard and, when both entry flags are set and the two fields hold the same non-empty text,
 * launches ResetPasswordSubmit in the view model's coroutine scope with the stored email,
 * verification code and hashed password. Any other mode finishes the activity. Every path ends by
 * reporting the click to SensorsDataAutoTrackHelper.
 */
package app.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.binding.HeaderHolder;
import app.profile.ResetPasswordSubmit;
import com.garlavio.user.pages.ResetPasswordFinalActivity;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final ResetPasswordFinalActivity activity;

    public ResetPasswordClickListener(ResetPasswordFinalActivity resetPasswordFinalActivity, int mode) {
        this.mode = mode;
        this.activity = resetPasswordFinalActivity;
    }

    @Override
    public final void onClick(View view) {
        ResetPasswordFinalActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.hideKeyboard();
                // The two flags are activity fields; when either is false nothing is submitted and
                // the click is only tracked.
                if (activity.passwordEntered && activity.confirmationEntered) {
                    HeaderHolder binding = activity.binding;
                    // binding is a late-initialised property, so reading it before the activity
                    // assigns it throws instead of yielding null.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String password = ((EditText) binding.secondaryView.third).getEditableText().toString();
                    HeaderHolder binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String confirmPassword = ((EditText) binding2.primaryView.third).getEditableText().toString();
                    // An empty password or a mismatch returns early, so "abc" against "abd" sends
                    // nothing; tracking still runs so the click is recorded.
                    if (TextUtils.isEmpty(password) || !Intrinsics.areEqual(password, confirmPassword)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Only the hashed password is sent
                    String hashedPassword = app.util.PasswordHash.hash(password);
                    ResetPasswordViewModel viewModel = (ResetPasswordViewModel) activity.viewModel.getValue();
                    String account = activity.email;
                    String code = activity.verifyCode;
                    // The submit job runs in the view model's scope rather than this listener's,
                    // and the account and code come from fields the activity set beforehand.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ResetPasswordSubmit(account, code, hashedPassword, viewModel, null));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default:
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
