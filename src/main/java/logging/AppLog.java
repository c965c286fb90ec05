package logging;

import app.logging.LogUtils;

/**
 * Log calls of the main screen and the sign-in pages, written through LogUtils: logDebug and log
 * at debug level, logTrace at verbose level.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void logDebug(String message) {
        LogUtils.logDebug(message);
    }

    public static void log(String message) {
        LogUtils.log(message);
    }

    public static void logTrace(String message) {
        LogUtils.logTrace(message);
    }
}
