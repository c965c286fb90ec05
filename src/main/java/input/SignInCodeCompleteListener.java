/*
 * Signs in with the screen's email once the code is complete: it trims the field, requires exactly
 * six characters, builds a JSON body of email and code, shows loading, and starts SignInByAccount
 * in the ProfileViewModel's scope.
 */
package input;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import app.profile.SignInByAccount;

import com.garlavio.user.pages.SignInVerifyCodeActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

import utils.ToastUtils;

import verify.CodeCompleteListener;

/**
 * Code listener of SignInVerifyCodeActivity: a complete six-digit code signs in with the screen's
 * email; the "signin" event then carries the user.
 */
public final class SignInCodeCompleteListener implements CodeCompleteListener {
    public final SignInVerifyCodeActivity activity;

    public SignInCodeCompleteListener(SignInVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeComplete() {
        // As with the email-change field, " 123456 " passes after trimming, and a null text
        // becomes "null" and fails the length check.
        String code = String.valueOf(this.activity.binding.codeInput.getText()).trim();
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // The email is read at the moment the code completes. With org.json, putting a null
            // value removes the key, so a null email sends the code alone.
            params.put("email", this.activity.email);
            params.put("verificationCode", code);
            // Loading is shown only for a valid code, after the body has been built.
            ToastUtils.showLoading(this.activity);
            // The lazy delegate creates the view model on first access.
            ProfileViewModel viewModel = (ProfileViewModel) this.activity.viewModel.getValue();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInByAccount(viewModel, params));
        } catch (org.json.JSONException e) {
            // put with literal keys does not fail in practice; the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
