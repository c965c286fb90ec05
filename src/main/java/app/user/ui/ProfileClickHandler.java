/*
 * Opens a profile when a user row in the follow fragment is tapped. A signed-in viewer who taps
 * their own entry goes through AppUtils.openProfile. Any other user, or any tap while signed out,
 * goes to AnalyticsLogger.openUserProfile with the tapped user id.
 */
package app.user.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.User;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.UserProfileActivity;
import app.core.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsLogger;
import app.common2.UserSession;

public final class ProfileClickHandler extends Lambda
implements Function1 {
    public final FollowFragment fragment;

    public ProfileClickHandler(FollowFragment followFragment) {
        super(1);
        this.fragment = followFragment;
    }

    @Override
    public final Object invoke(Object object) {
        User.UserInfo info = (User.UserInfo) object;
        Intrinsics.checkNotNullParameter(info, "it");
        boolean loggedIn = UserSession.isLoggedIn();
        Fragment fragment = this.fragment;
        // The id comparison only counts while the session is logged in, so a signed-out viewer
        // never takes the own-profile path.
        if (loggedIn && Intrinsics.areEqual(info.getUserId(), UserSession.getUserId())) {
            // requireActivity throws if the fragment is not attached to an activity.
            FragmentActivity fragmentActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
            AppUtils.openProfile(fragmentActivity);
        } else {
            FragmentActivity fragmentActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
            AnalyticsLogger.openUserProfile(fragmentActivity, info.getUserId());
        }
        return Unit.INSTANCE;
    }
}
