/*
 * Click handler for the account-binding fragment's two buttons, selected by action. Action 0 opens
 * the reset-password screen and logs Forgotpassword_click with entrance registersignin_email; the
 * fragment stays open. Any other value hides the keyboard, builds a JSON body from the binding's
 * user-name and password inputs, and launches EmailSignInContinuation in ProfileViewModel's scope.
 * Click tracking runs only when a branch completes, and any Throwable, JSONException from put
 * included, leaves onClick unchecked through rethrow.
 */
package app.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.analytics.EventParamCollector;
import app.dispatch3.ImagePreviewBinding;
import app.forms.FormItemsBinding;
import app.profile.EmailSignInContinuation;
import utils.ToastUtils;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final AccountBindFragment fragment;

    public LoginClickListener(AccountBindFragment accountBindFragment, int i10) {
        this.action = i10;
        this.fragment = accountBindFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.action) {
                case 0:
                    AccountBindFragment accountBindFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(accountBindFragment, "this$0");
                    // requireActivity() supplies the intent's context, so a click that arrives
                    // while the fragment is detached throws.
                    accountBindFragment.startActivity(new Intent(accountBindFragment.requireActivity(), ResetPasswordInputEmailActivity.class));
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "registersignin_email");
                    EventParamCollector.logEvent(bundle, "Forgotpassword_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                default:
                    AccountBindFragment accountBindFragment2 = this.fragment;
                    Intrinsics.checkNotNullParameter(accountBindFragment2, "this$0");
                    // The keyboard is hidden before the binding checks, so it is dismissed even
                    // when a missing binding throws below.
                    ToastUtils.hideKeyboard(accountBindFragment2);
                    JSONObject jSONObject = new JSONObject();
                    ImagePreviewBinding imagePreviewBinding = accountBindFragment2.binding;
                    if (imagePreviewBinding != null) {
                        // The user name is sent exactly as typed, without trimming, so " bob" and
                        // "bob" give different requests.
                        jSONObject.put("userName", ((EditText) ((FormItemsBinding) imagePreviewBinding.userNameForm).input).getEditableText().toString());
                        ImagePreviewBinding imagePreviewBinding2 = accountBindFragment2.binding;
                        if (imagePreviewBinding2 != null) {
                            // Only the output of PasswordHash.hash enters the JSON body, never the
                            // typed password.
                            jSONObject.put("userPassword", app.util.PasswordHash.hash(((EditText) ((FormItemsBinding) imagePreviewBinding2.passwordForm).input).getEditableText().toString()));
                            ProfileViewModel profileViewModel = (ProfileViewModel) accountBindFragment2.viewModel.getValue();
                            profileViewModel.getClass();
                            // onClick returns right after launch; the outcome of sign-in is not
                            // handled in this listener.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailSignInContinuation(profileViewModel, jSONObject, null));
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
