/*
 * Starts UserProfileActivity for one user, passing userId as given, null included, under the
 * "user_id" extra.
 */
package users;

import android.content.Context;
import android.content.Intent;

import com.garlavio.user.pages.UserProfileActivity;

/**
 * Opens another user's profile page.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void openUserProfile(Context context, String userId) {
        context.startActivity(new Intent(context, UserProfileActivity.class).putExtra("user_id", userId));
    }
}
