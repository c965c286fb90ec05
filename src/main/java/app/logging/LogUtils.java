package app.logging;

import logs.LogBuffer;

/**
 * Short log calls of the screens, written through LogBuffer.logger: d, debug, logDebug and
 * simpleLog and log at debug level, info at info level, v and logTrace at verbose level, w as a warning.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String message) {
        LogBuffer.logger.debug(message);
    }

    public static void debug(String message) {
        LogBuffer.logger.debug(message);
    }

    public static void logDebug(String message) {
        LogBuffer.logger.debug(message);
    }

    public static void simpleLog(String message) {
        LogBuffer.logger.debug(message);
    }

    public static void v(String message) {
        LogBuffer.logger.trace(message);
    }

    public static void logTrace(String message) {
        LogBuffer.logger.trace(message);
    }

    public static void log(String message) {
        LogBuffer.logger.debug(message);
    }

    public static void w(String message) {
        LogBuffer.logger.warning(message);
    }

    public static void info(String message) {
        LogBuffer.logger.info(message);
    }
}
