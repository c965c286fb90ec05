package tracking;

import app.tracking.Analytics;

/**
 * Logs a named event with the user's parameters (through Analytics, the app's event helper).
 */
public final class Tracker {
    private Tracker() {
    }

    public static void trackEvent(String event) {
        Analytics.trackEvent(event);
    }
}
