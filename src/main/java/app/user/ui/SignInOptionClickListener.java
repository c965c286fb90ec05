/*
 * Routes taps on VideoSignActivity's sign-in options, with the integer given at construction
 * choosing the flow: 0 for email, 1 for Google, 2 for Reddit, and any other value for Twitter.
 * Every branch first checks that the activity is non-null and calls markPrivacyPolicyAgreed. Each
 * branch reports the click to Sensors auto-tracking only after its flow has started without
 * throwing.
 */
package app.user.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import utils.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.garlavio.user.pages.EmailSignInActivity;
import com.garlavio.user.pages.SigninRedditActivity;
import com.garlavio.user.pages.VideoSignActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import kotlin.jvm.internal.Intrinsics;

public final class SignInOptionClickListener implements View.OnClickListener {
    public final int action;
    public final VideoSignActivity activity;

    public SignInOptionClickListener(VideoSignActivity videoSignActivity, int action) {
        this.action = action;
        this.activity = videoSignActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoSignActivity videoSignActivity = this.activity;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(videoSignActivity, "this$0");
                VideoSignActivity.markPrivacyPolicyAgreed();
                // Tags the email screen with the entry point it was opened from.
                videoSignActivity.startActivity(new Intent(videoSignActivity, (Class<?>) EmailSignInActivity.class).putExtra("entrance_name", "registersignin_video"));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(videoSignActivity, "this$0");
                VideoSignActivity.markPrivacyPolicyAgreed();
                // The loading indicator is shown before the intent is built; the Google result
                // comes back through signInLauncher's callback.
                ToastUtils.showLoading(videoSignActivity);
                GoogleSignInClient googleSignInClient = videoSignActivity.googleSignInClient;
                // If the client or the launcher is still null, nothing is launched.
                if (googleSignInClient != null) {
                    Intent signInIntent = googleSignInClient.getSignInIntent();
                    ActivityResultLauncher activityResultLauncher = videoSignActivity.signInLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(signInIntent);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(videoSignActivity, "this$0");
                VideoSignActivity.markPrivacyPolicyAgreed();
                ActivityResultLauncher resultLauncher = videoSignActivity.resultLauncher;
                if (resultLauncher != null) {
                    // Started through resultLauncher rather than startActivity, so the Reddit
                    // screen's result returns to the activity.
                    resultLauncher.launch(new Intent(videoSignActivity, (Class<?>) SigninRedditActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(videoSignActivity, "this$0");
                VideoSignActivity.markPrivacyPolicyAgreed();
                // Each tap creates a new client that replaces any earlier one stored on the
                // activity.
                videoSignActivity.signInHelper = new TwitterAuthClient();
                // With no active Twitter session, the user goes through authorization and
                // TwitterAuthCallback receives the outcome. With an active session, that session
                // is bound directly and no login screen is shown.
                if (TwitterCore.getInstance().getSessionManager().getActiveSession() == null) {
                    TwitterAuthClient twitterLoginClient = videoSignActivity.signInHelper;
                    if (twitterLoginClient != null) {
                        twitterLoginClient.authorize(videoSignActivity, new TwitterAuthCallback(2, videoSignActivity));
                    }
                } else {
                    ProfileViewModel profileViewModel = videoSignActivity.profileViewModel.getValue();
                    Session session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                    // The session is read again here; the check throws a NullPointerException if
                    // it has become null since the test above.
                    Intrinsics.checkNotNullExpressionValue(session, "getActiveSession(...)");
                    // The cast assumes the active session is a TwitterSession.
                    profileViewModel.bindTwitterAccount((TwitterSession) session);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
