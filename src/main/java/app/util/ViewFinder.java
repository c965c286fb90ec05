package app.util;

import android.app.Activity;

/**
 * Screen lookups of the profile tab.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The activity, or null when there is none or it is finishing or destroyed. */
    public static Activity activityOrNull(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }
}
