/*
 * Click handler for the discovery header, where $arity picks the action. Variant 0 opens the
 * search screen. Any other value opens notifications for a logged-in user, and otherwise starts
 * the loader from AppUtils.newLoaderConfig. Each path ends in exactly one analytics click-tracking
 * call, including the paths that return early because no activity is available.
 */
package discovery.featured;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.user.pages.SignInRouterActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.common2.UserSession;
import app.util.AppUtils;

import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    public final int $arity;
    public final DiscoveryFragment f$0;

    public NavClickListener(DiscoveryFragment discoveryFragment, int i) {
        this.$arity = i;
        this.f$0 = discoveryFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment discoveryFragment = this.f$0;
        switch (this.$arity) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(discoveryFragment, "this$0");
                    // When activityOrNull yields null, no screen is started, but the click is
                    // still tracked.
                    FragmentActivity activity = (FragmentActivity) ViewFinder.activityOrNull(discoveryFragment.getActivity());
                    if (activity == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        discoveryFragment.startActivity(new Intent(activity, SearchActivity.class));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(discoveryFragment, "this$0");
                // The login state picks the target before the activity lookup, so both branches
                // repeat the null check.
                if (UserSession.isLoggedIn()) {
                    FragmentActivity activity = (FragmentActivity) ViewFinder.activityOrNull(discoveryFragment.getActivity());
                    if (activity == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    discoveryFragment.startActivity(new Intent(activity, NotificationActivity.class));
                } else {
                    FragmentActivity activity = (FragmentActivity) ViewFinder.activityOrNull(discoveryFragment.getActivity());
                    if (activity == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // A logged-out user gets the loader started from the host activity instead of
                    // the notification screen.
                    AppUtils.newLoaderConfig(activity).start();
                }
                // Shared tracking call for both non-null branches of the default case.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
