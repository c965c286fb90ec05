package app.tracking;

import android.os.Bundle;

import app.analytics.EventParamCollector;
import logs.LogBuffer;

/**
 * Short forms of the analytics calls: an event with no parameters of its own (trackEvent, track)
 * and a debug line.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void trackEvent(String event) {
        EventParamCollector.logEvent(new Bundle(), event);
    }

    public static void track(String event) {
        trackEvent(event);
    }

    public static void logDebug(String message) {
        LogBuffer.logger.debug(message);
    }
}
