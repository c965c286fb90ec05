/*
 * Click handler for the change-email screen, with action choosing the button. Action 0 opens the
 * reset-password screen, logs a Forgotpassword_click event tagged emailchangepage and finishes
 * this activity. Any other value reads the new email and password fields, builds a JSON body and
 * starts a SendEmailCodeJob coroutine in ChangeEmailViewModel's scope. Each path reports the click
 * to SensorsDataAutoTrackHelper only after its own work completes, and any Throwable, JSON errors
 * included, leaves onClick unchecked through rethrow.
 */
package app.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.analytics.EventParamCollector;
import app.binding.HeaderHolder;
import app.profile.SendEmailCodeJob;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.viewmodels.ChangeEmailViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChangeEmailClickListener implements View.OnClickListener {
    /**
     * 0 selects the forgot-password path; every other value selects the send-code path.
     */
    public final int action;
    public final ChangeEmailPrepareActivity activity;

    public ChangeEmailClickListener(ChangeEmailPrepareActivity changeEmailPrepareActivity, int i10) {
        this.action = i10;
        this.activity = changeEmailPrepareActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            ChangeEmailPrepareActivity changeEmailPrepareActivity = this.activity;
            switch (this.action) {
                case 0:
                    Intrinsics.checkNotNullParameter(changeEmailPrepareActivity, "this$0");
                    // finish() after startActivity removes this screen, so going back from the
                    // reset screen does not return to it.
                    changeEmailPrepareActivity.startActivity(new Intent(changeEmailPrepareActivity, ResetPasswordInputEmailActivity.class));
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "emailchangepage");
                    EventParamCollector.logEvent(bundle, "Forgotpassword_click");
                    changeEmailPrepareActivity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                default:
                    Intrinsics.checkNotNullParameter(changeEmailPrepareActivity, "this$0");
                    // binding is read as a late-initialized field: if the activity has not set it
                    // yet, the click throws UninitializedPropertyAccessException instead of a
                    // plain NullPointerException.
                    HeaderHolder headerHolder = changeEmailPrepareActivity.binding;
                    if (headerHolder != null) {
                        String newEmail = StringsKt.trim(((EditText) headerHolder.primaryView.input).getEditableText().toString()).toString();
                        HeaderHolder headerHolder2 = changeEmailPrepareActivity.binding;
                        if (headerHolder2 != null) {
                            String password = ((EditText) headerHolder2.secondaryView.input).getEditableText().toString();
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("newEmail", newEmail);
                            // The typed password does not go into the JSON itself; only the value
                            // returned by PasswordHash.hash does.
                            jSONObject.put("userPassword", app.util.PasswordHash.hash(password));
                            ChangeEmailViewModel changeEmailViewModel = (ChangeEmailViewModel) changeEmailPrepareActivity.viewModel$delegate.getValue();
                            // getClass() here serves only to raise an exception if the view model
                            // is null before it is used.
                            changeEmailViewModel.getClass();
                            // launch returns at once and the request runs in viewModelScope, so it
                            // is cancelled when the view model is cleared, not when this activity
                            // finishes.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(changeEmailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEmailCodeJob(changeEmailViewModel, jSONObject, null));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
