package logging;

import logs.LogBuffer;

/**
 * Logs a caught exception to the app's log (LogBuffer).
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void loge(Throwable throwable) {
        LogBuffer.logger.error(throwable);
    }
}
