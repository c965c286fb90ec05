/*
 * Handles clicks from ProfileLoggedInFragment by mode. Mode 0 passes the activity to
 * AppUtils.openProfile, mode 1 starts SettingsActivity, mode 2 calls openNotifications, and any
 * other value opens a follow list for the signed-in user. Each branch ends by passing the clicked
 * view to the analytics auto-track helper. Modes 1 and 2 also log a named event with an empty
 * parameter bundle.
 */
package app.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventParamCollector;
import app.common2.UserSession;
import app.core.AppUtils;
import app.follow.FollowNavigator;
import app.util.ViewFinder;
import androidx.viewbinding.ViewBindings;
import com.garlavio.data.User;
import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.user.pages.FollowActivity;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileLoggedInClickListener implements View.OnClickListener {

    public ProfileLoggedInClickListener(ProfileLoggedInFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    public final ProfileLoggedInFragment fragment;

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final Fragment owner = this.fragment;
        // Dispatch is by mode: 0 falls to the last else, 1 and 2 to the middle branches, and every
        // other value to the follow-list branch.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    // 3 opens the following list, any other value the followers list
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    final int tabIndex = FollowActivity.DEFAULT_TAB_INDEX;
                    // activityOrNull may return null; in that case no list is opened, but the
                    // click is still tracked.
                    final FragmentActivity activity = (FragmentActivity) ViewFinder.activityOrNull(owner.getActivity());
                    if (activity == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        // The session user info is read twice; whenever it is null, userId and
                        // nickName are passed as null.
                        final User.UserInfo userInfo = UserSession.getUserInfo();

                        String nickName = null;

                        String userId = null;

                        if (userInfo != null) {
                            userId = userInfo.getUserId();
                        }

                        final User.UserInfo nickInfo = UserSession.getUserInfo();

                        if (nickInfo != null) {
                            nickName = nickInfo.getNickName();
                        }

                        // The last argument is false only for mode 3; for example, mode 4 passes
                        // true.
                        FollowNavigator.openFollowList(activity, userId, nickName, mode != 3);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                } else {
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    final int notificationCode = NotificationActivity.DEFAULT_CODE;
                    // requireContext throws if the fragment has been detached by the time the
                    // click arrives.
                    final Context context = owner.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    notification.ViewFinder.openNotifications(context);
                    EventParamCollector.logEvent(new Bundle(), "Profile_stationletter_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            } else {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The intent uses only the fragment's context and carries no extras.
                owner.startActivity(new Intent(owner.requireContext(), SettingsActivity.class));
                EventParamCollector.logEvent(new Bundle(), "Profile_setting_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        } else {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            final int profileState = MyProfileActivity.INITIAL_STATE;
            // requireActivity throws if the fragment has been detached by the time the click
            // arrives.
            final FragmentActivity activity = owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            AppUtils.openProfile(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
