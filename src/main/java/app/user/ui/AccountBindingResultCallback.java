/*
 * Handles activity results for account binding; the mode given to the constructor picks one of
 * three flows. Mode 0 reads a Google Sign-In result and launches BindAccountAction with the
 * account's ID token. Mode 1 reads a "code" extra and launches UnbindAccountAction with it. Every
 * other mode marks the password as set in the cached bound-accounts data and refreshes the
 * activity's rows. Both actions run on the AccountBindingViewModel's viewModelScope, so they are
 * cancelled when that view model is cleared.
 */
package app.user.ui;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.BoundAccountsResult;
import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.viewmodels.AccountBindingViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.logging.LogUtils;
import app.profile.BindAccountAction;
import app.profile.UnbindAccountAction;
import utils.ToastUtils;

import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountBindingResultCallback implements ActivityResultCallback {
    /**
     * Fixed at construction. Values 0 and 1 have their own flows, and every other value takes the
     * default branch, so each instance handles only one kind of result.
     */
    public final int mode;
    public final AccountBindingActivity activity;

    public AccountBindingResultCallback(AccountBindingActivity accountBindingActivity, int n) {
        this.mode = n;
        this.activity = accountBindingActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        // JSONObject.put declares the checked JSONException; the outer catch passes it, and
        // anything else thrown, on unchanged through rethrow.
        try {
            AccountBindingActivity activity = this.activity;
            ActivityResult result = (ActivityResult) object;
            switch (this.mode) {
                case 0: {
                    Task task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    try {
                        // getResult throws ApiException when the sign-in task failed, which sends
                        // control to the catch below instead of binding.
                        Object signInResult = task.getResult(ApiException.class);
                        GoogleSignInAccount account = (GoogleSignInAccount) signInResult;
                        JSONObject json = new JSONObject();
                        // The request JSON holds a single field, idTokenString, set from the
                        // signed-in account's ID token.
                        json.put("idTokenString", account.getIdToken());
                        AccountBindingViewModel viewModel = activity.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new BindAccountAction(viewModel, json, null));
                    } catch (ApiException exception) {
                        // On failure the status code is logged, the failure is reported with the
                        // exception message and the loading indicator is dismissed; no coroutine
                        // is launched.
                        LogUtils.v("signInResult:failed code=" + exception.getStatusCode());
                        AccountBindingActivity.trackThirdPartyFail("Google", exception.getMessage());
                        ToastUtils.dismissLoading(activity);
                    }
                    return;
                }
                case 1: {
                    // A cancelled result, a missing Intent or a missing code extra all fall
                    // through with no loading shown and no request made.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String stringExtra = data.getStringExtra("code");
                            if (stringExtra != null) {
                                // Loading is shown before the launch, so it is already up while
                                // UnbindAccountAction runs.
                                ToastUtils.showLoading(activity);
                                AccountBindingViewModel viewModel = activity.getViewModel();
                                JSONObject json = new JSONObject();
                                json.put("code", stringExtra);
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new UnbindAccountAction(viewModel, json, null));
                            }
                        }
                    }
                    return;
                }
                default: {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        BoundAccountsResult.Data value =
                                (BoundAccountsResult.Data) activity.getViewModel().boundAccounts.getValue();
                        // The cached value is null before the first load; the flag is then
                        // skipped, but the rows below are still refreshed.
                        if (value != null) {
                            value.setPasswordState(1);
                        }
                        // Passing true, true matches what BoundAccountsUiLambda passes when an
                        // email is present and passwordState is 1, so the screen shows the bound,
                        // password-set state without a reload.
                        activity.setLoadingState(true, true);
                        activity.setBindStatusText(true);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
