package app.tracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.analytics.EventParamCollector;
import logs.LogBuffer;

/**
 * The app's small shared helpers, one class under the many package names the files import it
 * from: events go to EventParamCollector, which adds the user's parameters and logs them; log
 * lines are built from a label and a value; item views are inflated from their parent.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void track(String event) {
        EventParamCollector.logEvent(new Bundle(), event);
    }

    public static void trackEvent(String event) {
        track(event);
    }

    public static void logEvent(String event) {
        track(event);
    }

    public static void logEvent(Bundle params, String event) {
        EventParamCollector.logEvent(params, event);
    }

    public static void logDebug(String message) {
        LogBuffer.logger.debug(message);
    }

    /** The label followed by the value, e.g. format(3, "offset ") is "offset 3". */
    public static String format(int value, String label) {
        return label + value;
    }

    public static String concat(int value, String label) {
        return label + value;
    }

    public static String join(int value, String label) {
        return label + value;
    }

    public static String formatRect(String label, int top, int bottom, String separator) {
        return label + top + separator + bottom;
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** The n-th element counted from the end (1 is the last). */
    public static Object elementFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static View inflate(ViewGroup parent, String name, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, layout, root, attach);
    }
}
