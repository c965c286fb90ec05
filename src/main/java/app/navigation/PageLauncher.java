package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;

/**
 * Opens the pages that lists, banners and deep links point to, with the extras those pages read:
 * the item's "id", the "entrance_name" of the place it was opened from and, for a challenge, the
 * "from_id" of the post or banner that led there.
 */
public final class PageLauncher {
    private PageLauncher() {
    }

    public static void openChallenge(Context context, String challengeId, String entranceName, String fromId) {
        start(context, new Intent(context, ChallengeActivity.class)
                .putExtra("id", challengeId)
                .putExtra("entrance_name", entranceName)
                .putExtra("from_id", fromId));
    }

    public static void openInstructor(Context context, String instructorId, String entranceName) {
        start(context, new Intent(context, InstructorInfoActivity.class)
                .putExtra("id", instructorId)
                .putExtra("entrance_name", entranceName));
    }

    private static void start(Context context, Intent intent) {
        // a context that is not an activity (a deep link's) can only start a page in a new task
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
