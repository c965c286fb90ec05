package app.logging;

import logs.LogBuffer;

/**
 * A debug line in the app's log (LogBuffer).
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        LogBuffer.logger.debug(message);
    }
}
