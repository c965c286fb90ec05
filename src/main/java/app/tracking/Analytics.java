package app.tracking;

import android.os.Bundle;

import app.analytics.EventParamCollector;
import app.logging.CodecAdapterFactory;

/**
 * Analytics of the post screens: an event name goes to EventParamCollector, which adds the user's
 * parameters and logs it; logDebug is a plain debug line.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void track(String event) {
        EventParamCollector.INSTANCE.logEvent(new Bundle(), event);
    }

    public static void trackEvent(String event) {
        track(event);
    }

    public static void logDebug(String message) {
        CodecAdapterFactory.logDebug(message);
    }
}
