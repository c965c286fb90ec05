/*
 * Sends the change-email code once it is complete: it reads and trims the field, rejects anything
 * other than six characters, shows loading, and wraps the code in a JSON body. The body goes to a
 * ChangeEmailSubmitJob in the view model's scope. target is always cast to
 * ChangeEmailVerifyCodeActivity, so any other object throws ClassCastException.
 */
package handlers;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import app.profile.ChangeEmailSubmitJob;
import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity;
import com.garlavio.user.viewmodels.ChangeEmailViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONException;
import org.json.JSONObject;

import verify.CodeCompleteListener;

/**
 * The change-email code page's code field (kind 27): once six characters are typed, the code is sent
 * to confirm the new address; the result arrives through the view model's codeState.
 */
public final class PrivacyPolicyData implements CodeCompleteListener {
    public final int kind;
    public final Object target;

    public PrivacyPolicyData(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCodeComplete() {
        ChangeEmailVerifyCodeActivity activity = (ChangeEmailVerifyCodeActivity) this.target;
        // Surrounding spaces are trimmed, so " 123456 " passes. A null text becomes "null", four
        // characters, which the length check rejects.
        String code = String.valueOf(activity.binding.codeInput.getText()).trim();
        // Codes of 5 or 7 characters return silently, without the loading indicator.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            return;
        }
        // Loading is shown only after the code has been checked.
        activity.showLoading();
        JSONObject body = new JSONObject();
        try {
            // The key is a literal and the value is a string, so put does not fail here; the
            // checked exception is rethrown unchecked.
            body.put("verificationCode", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The view model is reached through the screen's lazy delegate, which creates it on first
        // access.
        ChangeEmailViewModel viewModel = (ChangeEmailViewModel) activity.viewModel$delegate.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeEmailSubmitJob(viewModel, body, null));
    }
}
