/*
 * Dispatches clicks on the own-profile screen by a type code fixed at construction, so one
 * listener class can serve several views. The branches open the following or follower list for the
 * signed-in user, open the post editor or sign-in, close the screen, or open account info. Where a
 * branch needs the current user, it reads the id and nickname from UserSession. Every branch ends
 * by passing the view to the auto-track helper, so analytics records the click whether or not a
 * screen opened.
 */
package app.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.pages.FollowActivity;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.SignInActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.analytics.EventParamCollector;
import app.common2.UserSession;
import app.logging.SignInNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class MyProfileClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0 opens the following list, 1 writes a post, 2 closes, 3 opens
     * account info, and any other value opens the follower list.
     */
    public final int type;
    public final MyProfileActivity activity;

    public MyProfileClickListener(MyProfileActivity myProfileActivity, int type) {
        this.type = type;
        this.activity = myProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        MyProfileActivity myProfileActivity = this.activity;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                String userId = UserSession.getUserId();
                String nickName = UserSession.getNickName();
                // With no stored user id the list screen has nobody to show, so nothing opens, but
                // the click is still tracked.
                if (!TextUtils.isEmpty(userId)) {
                    // is_to_follower false opens the accounts this user follows; the default
                    // branch sends true for the follower side with the same extras otherwise.
                    myProfileActivity.startActivity(new Intent(myProfileActivity, FollowActivity.class).putExtra("user_id", userId).putExtra("is_to_follower", false).putExtra("user_name", nickName));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent(myProfileActivity, EditPostActivity.class);
                    // group_id is set to an empty string rather than left out of the intent.
                    intent.putExtra("group_id", "");
                    myProfileActivity.startActivity(intent);
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "profile_frontpage");
                    // Logged only after the editor is started, so signed-out clicks never produce
                    // Writepost_click.
                    EventParamCollector.logEvent(bundle, "Writepost_click");
                } else {
                    // Signed-out users are sent to sign-in instead of the editor.
                    SignInNavigator.startSignIn(myProfileActivity, null, false, 6);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                myProfileActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                myProfileActivity.startActivity(new Intent(myProfileActivity, AccountInfoActivity.class));
                // The event carries no parameters, since an empty bundle is passed.
                EventParamCollector.logEvent(new Bundle(), "Profile_personalpage_edit_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Any type above 3 or below 0 reaches this branch.
            default: {
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                String userId2 = UserSession.getUserId();
                String nickName2 = UserSession.getNickName();
                if (!TextUtils.isEmpty(userId2)) {
                    myProfileActivity.startActivity(new Intent(myProfileActivity, FollowActivity.class).putExtra("user_id", userId2).putExtra("is_to_follower", true).putExtra("user_name", nickName2));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
