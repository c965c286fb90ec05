package app.follow;

import android.app.Activity;
import android.content.Intent;

import com.garlavio.user.pages.FollowActivity;

/**
 * Opens a user's followers (toFollower) or following list; the extras are the ones FollowActivity
 * reads.
 */
public final class FollowNavigator {

    private FollowNavigator() {
    }

    public static void openFollowList(Activity activity, String userId, String userName, boolean toFollower) {
        activity.startActivity(new Intent(activity, FollowActivity.class).putExtra("user_id", userId)
                .putExtra("is_to_follower", toFollower).putExtra("user_name", userName));
    }
}
