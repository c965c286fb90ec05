/*
 * Handles several community-screen clicks with one listener class, where the type code given at
 * construction picks the action. Code 0 reloads the fragment's data, 1 opens the post editor or
 * sign-in, 2 opens notifications, and any other code opens search. Every click is reported to the
 * analytics auto-track helper after its action runs, whichever branch was taken.
 */
package app.community;

import app.analytics.EventParamCollector;
import app.common2.UserSession;
import app.logging.SignInNavigator;
import notification.ViewFinder;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.user.pages.SignInActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final CommunityFragment fragment;

    public ClickDispatcher(CommunityFragment communityFragment, int type) {
        this.type = type;
        this.fragment = communityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommunityFragment communityFragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                communityFragment.refreshData();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                // Writing a post needs a session. Signed-in users go to the editor, and a
                // Writepost_click event with entrance_name community_frontpage is logged after the
                // activity starts. Everyone else is sent to sign-in instead, and no event is
                // logged.
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent(communityFragment.getContext(), EditPostActivity.class);
                    intent.putExtra("group_id", "");
                    communityFragment.startActivity(intent);
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "community_frontpage");
                    EventParamCollector.logEvent(bundle, "Writepost_click");
                } else {
                    int signInType = SignInActivity.DEFAULT_INT;
                    SignInNavigator.startSignIn(communityFragment.getContext(), null, false, 6);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                int notificationTab = NotificationActivity.DEFAULT_CODE;
                // requireContext throws IllegalStateException if the fragment has been detached
                // before the click arrives.
                Context context = communityFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ViewFinder.openNotifications(context);
                break;
            default:
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                // Any type other than 0, 1 or 2 lands here, so search is the fallback action for
                // every other code.
                communityFragment.startActivity(new Intent(communityFragment.requireActivity(), SearchActivity.class));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
