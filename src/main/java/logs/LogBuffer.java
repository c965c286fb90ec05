package logs;

import android.util.Log;

import java.util.ArrayList;

/**
 * The app's log, one class under the many package names the files import it from. logger writes
 * to android.util.Log under the tag "Garlavio"; a message with arguments is formatted with
 * String.format first. The list is read under four names (entries, buffer, logs, loggers); all of
 * them are the same list.
 */
public final class LogBuffer {
    private static final String TAG = "Garlavio";

    public static final ArrayList entries = new ArrayList();
    public static final ArrayList buffer = entries;
    public static final ArrayList logs = entries;
    public static final ArrayList loggers = entries;

    public static final Logger logger = new Logger();

    private LogBuffer() {
    }

    /** Logs throwable as an error with message. */
    public static void log(Throwable throwable, String message) {
        logger.error(throwable, message);
    }

    public static void write(String message) {
        logger.debug(message);
    }

    public static void logDebug(String message) {
        logger.debug(message);
    }

    public static final class Logger {
        private static String format(String message, Object... args) {
            return args == null || args.length == 0 ? message : String.format(message, args);
        }

        public void debug(String message, Object... args) {
            Log.d(TAG, format(message, args));
        }

        public void info(String message, Object... args) {
            Log.i(TAG, format(message, args));
        }

        public void warning(String message, Object... args) {
            Log.w(TAG, format(message, args));
        }

        public void trace(String message, Object... args) {
            Log.v(TAG, format(message, args));
        }

        public void fatal(String message, Object... args) {
            Log.wtf(TAG, format(message, args));
        }

        public void error(Throwable throwable, String message, Object... args) {
            Log.e(TAG, format(message, args), throwable);
        }

        public void error(Throwable throwable) {
            Log.e(TAG, String.valueOf(throwable), throwable);
        }

        public void exception(Throwable throwable) {
            error(throwable);
        }
    }
}
