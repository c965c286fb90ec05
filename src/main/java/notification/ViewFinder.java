package notification;

import android.content.Context;
import android.content.Intent;

import com.garlavio.notification.pages.NotificationActivity;

/**
 * Opens the notifications inbox (from the profile tab, the discovery bell and the community
 * header).
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static void openNotifications(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }
}
