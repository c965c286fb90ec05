/*
 * Click handling for the progress fragment. Kind 0 reloads progress. Any other kind either sends a
 * signed-in user to the main screen's course tab and closes the current activity, or starts
 * sign-in for a user who is not logged in. Every path ends by reporting the click to the analytics
 * tracking helper.
 */
package app.click;

import app.util.ViewFinder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common2.UserSession;
import app.logging.SignInNavigator;

import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.pages.SignInActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ProgressFragment fragment;

    public ProgressFragmentClickListener(ProgressFragment progressFragment, int i) {
        this.kind = i;
        this.fragment = progressFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProgressFragment progressFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                progressFragment.loadProgress();
                // Tracking runs only after the reload call returns.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                if (UserSession.isLoggedIn()) {
                    int i = MainActivity.DEFAULT_TAB_INDEX;
                    // With no usable activity the click is only tracked, and nothing is launched.
                    Context context = (FragmentActivity) ViewFinder.activityOrNull(progressFragment.getActivity());
                    if (context == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    Intent intent = new Intent(context, (Class<?>) MainActivity.class);
                    intent.putExtra("entrance_name", (String) null);
                    // The tab is chosen by the string "course"; entrance_name is sent explicitly
                    // as null.
                    intent.putExtra("tab_tag", "course");
                    context.startActivity(intent);
                    Activity activity = progressFragment.getActivity();
                    // The current activity is finished only after the new one has started,
                    // skipping one already finishing or destroyed.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                } else {
                    int i2 = SignInActivity.DEFAULT_REQUEST_CODE;
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when the click arrives.
                    SignInNavigator.startSignIn(progressFragment.requireActivity(), null, false, 6);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
