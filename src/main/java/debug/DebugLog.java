package debug;

import app.logging.CodecAdapterFactory;

/**
 * Debug lines of the sign-in web pages, written to the app's debug log.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void print(String message) {
        CodecAdapterFactory.logDebug(message);
    }
}
