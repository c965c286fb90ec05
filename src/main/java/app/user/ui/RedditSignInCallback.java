/*
 * Turns the Reddit authorization page's result into a sign-in: the "code" extra is read and, when
 * present, a loading toast is shown and SignInByReddit is launched with that code.
 */
package app.user.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;

import app.profile.SignInByReddit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import utils.ToastUtils;

/**
 * The Reddit authorization page's answer on the sign-in page: its code signs in through the
 * profile view model; a refusal or a closed page signs nothing in.
 */
public final class RedditSignInCallback implements ActivityResultCallback<ActivityResult> {
    public final SignInActivity activity;

    public RedditSignInCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A code is read only from an OK result that carries data, so a cancelled result or a
        // missing intent yields null.
        String code = result.getResultCode() == Activity.RESULT_OK && data != null ? data.getStringExtra("code") : null;
        if (code == null) {
            return;
        }
        ToastUtils.showLoading(this.activity);
        ProfileViewModel viewModel = (ProfileViewModel) this.activity.profileViewModel.getValue();
        // The work runs in the view model's scope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInByReddit(viewModel, code, null));
    }
}
