package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.garlavio.user.pages.SigninableActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import utils.ToastUtils;

/**
 * Result callbacks of the account screens, chosen by kind. Kinds 13 and 14: the Google sign-in
 * page of a screen that signs in (SignInActivity, the other SigninableActivity screens); its account
 * goes to onGoogleSignInAccount, a refused or cancelled sign-in only hides the loading overlay.
 * Kind 11: the password reset started from the change-password screen, kind 10: the delete
 * confirmation started from the delete-account screen; either closes its screen once the started
 * one reports success.
 */
public final class ItemDecorationFactory implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Activity owner;

    public ItemDecorationFactory(int kind, Activity owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (this.kind == 13 || this.kind == 14) {
            SigninableActivity activity = (SigninableActivity) this.owner;
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
                if (account != null) {
                    activity.onGoogleSignInAccount(account);
                    return;
                }
            } catch (ApiException | RuntimeException e) {
                // refused or cancelled: nothing to sign in with
            }
            ToastUtils.hideLoading(activity);
            return;
        }
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.owner.finish();
        }
    }
}
