/*
 * One click listener class shared by several SignInActivity buttons, with the mode given at
 * construction choosing the action. Mode 0 closes the screen and 1 starts Google sign-in. Mode 2
 * opens SigninRedditActivity for a result. Any other value starts Twitter authorization, or binds
 * an already active Twitter session. Each branch ends by reporting the click to
 * SensorsDataAutoTrackHelper.
 */
package app.user.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import android.view.View;

import utils.ToastUtils;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SigninRedditActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SignInActivityClickListener implements View.OnClickListener {
    // selects which button this listener handles
    public final int mode;
    public final SignInActivity activity;

    public SignInActivityClickListener(SignInActivity signInActivity, int mode) {
        this.mode = mode;
        activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // close
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The loading indicator is shown first, and the sign-in intent is launched only
                // when both googleSignInClient and signInLauncher are set.
                ToastUtils.showLoading(activity);
                GoogleSignInClient client = activity.googleSignInClient;
                if (client != null) {
                    Intent intent = client.getSignInIntent();
                    ActivityResultLauncher launcher = activity.signInLauncher;
                    if (launcher != null) {
                        launcher.launch(intent);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Nothing launches when redditSignInLauncher is null; otherwise the result comes
                // back through that launcher's callback.
                ActivityResultLauncher launcher = activity.redditSignInLauncher;
                if (launcher != null) {
                    launcher.launch(new Intent(activity, SigninRedditActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each click replaces any earlier TwitterAuthClient held in the activity's
                // callbackManager with a new one.
                activity.callbackManager = new com.twitter.sdk.android.core.identity.TwitterAuthClient();
                // With no active Twitter session, authorize starts the login flow and reports to a
                // TwitterAuthCallback built with 1 and the activity.
                if (com.twitter.sdk.android.core.TwitterCore.getInstance().getSessionManager().getActiveSession() == null) {
                    com.twitter.sdk.android.core.identity.TwitterAuthClient authClient = activity.callbackManager;
                    if (authClient != null) {
                        authClient.authorize(activity, new TwitterAuthCallback(1, activity));
                    }
                } else {
                    // An active session skips login: profileViewModel.getValue() yields the
                    // ProfileViewModel, and the session is bound to the account directly.
                    ProfileViewModel value = (ProfileViewModel) activity.profileViewModel.getValue();
                    // The session is fetched again here, and the cast requires it to be a
                    // TwitterSession, or ClassCastException is thrown.
                    com.twitter.sdk.android.core.Session activeSession = com.twitter.sdk.android.core.TwitterCore.getInstance().getSessionManager().getActiveSession();
                    Intrinsics.checkNotNullExpressionValue(activeSession, "getActiveSession(...)");
                    value.bindTwitterAccount((com.twitter.sdk.android.core.TwitterSession) activeSession);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
