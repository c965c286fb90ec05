package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garlavio.user.pages.UserProfileActivity;

/**
 * Opens another user's page (from a post, comment or follow-list avatar) and logs plain events.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /** Opens the user's page; an empty id opens nothing. */
    public static void openUserProfile(Context context, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            context.startActivity(new Intent(context, UserProfileActivity.class).putExtra("user_id", userId));
        }
    }

    public static void logEvent(Bundle params, String event) {
        EventParamCollector.logEvent(params, event);
    }
}
