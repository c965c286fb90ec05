package analytics;

import android.content.Context;

/**
 * Values every request and analytics event carries: the application context and the id of this
 * device. DonnerApplication sets both when it is created.
 */
public final class AnalyticsLogger {
    public static Context context;
    public static String deviceId;

    private AnalyticsLogger() {
    }
}
