/*
 * Sends log messages to the shared LogBuffer logger and answers dialog actions, with behavior
 * chosen by the int variant given at construction. The static helpers each forward a message plus
 * arguments to one logger level. The instance debug and error overrides add an upload-cover tag to
 * the message when variant is 12. onAction closes the dialog by cancel or dismiss, depending on
 * variant.
 */
package app.logging;

import app.analytics.EventParamCollector;
import widgets.DialogActionListener;
import widgets.DialogDismissListener;
import cloud.zalneren.LogSink;
import logs.LogBuffer;
import app.privacy.dialog.PolicyDialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;


import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class CodecAdapterFactory implements DialogActionListener, DialogDismissListener, LogSink {
    public final int variant;

    /**
     * Copies the varargs array before handing it to the logger; a null array throws
     * NullPointerException at o.length, while no arguments gives an empty copy.
     */
    public static void logDebug(String function, Object... o) {
        LogBuffer.logger.debug(function, Arrays.copyOf(o, o.length));
    }

    /** A debug line, as the topic rows log a click on a position that is gone. */
    public static void log(String message) {
        LogBuffer.logger.debug(message);
    }

    public static void logInfo(String function, Object... o) {
        LogBuffer.logger.info(function, Arrays.copyOf(o, o.length));
    }

    public static void logError(Throwable throwable, String function, Object... o) {
        LogBuffer.logger.error(throwable, function, Arrays.copyOf(o, o.length));
    }

    public static void logWarning(String function, Object... o) {
        LogBuffer.logger.warning(function, Arrays.copyOf(o, o.length));
    }

    public static void logFatal(String function, Object... o) {
        LogBuffer.logger.fatal(function, Arrays.copyOf(o, o.length));
    }

    public static void logTrace(String function, Object... o) {
        LogBuffer.logger.trace(function, Arrays.copyOf(o, o.length));
    }

    public static void logException(Throwable throwable) {
        LogBuffer.logger.exception(throwable);
    }

    /**
     * variant is fixed here and read by every switch below; values no case matches take the
     * default branch.
     */
    public CodecAdapterFactory(int _variant_) {
        variant = _variant_;
    }

    /**
     * Reads the signatures field of the package info fetched with flag 64; throws
     * NameNotFoundException when the package is not installed.
     */
    public Signature[] getSignatures(android.content.pm.PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public void debug(String message) {
        // Example: variant 12 with message "saved" logs "【uploadCover】 saved"; any other variant
        // logs "saved" unchanged.
        switch (variant) {
            case 12:
                logDebug("【uploadCover】 ".concat(message), new Object[0]);
                break;
            default:
                logDebug(message, new Object[0]);
                break;
        }
    }

    @Override
    public void error(String message, Throwable ex) {
        // Same tagging as debug, with the throwable passed first to logError.
        switch (variant) {
            case 12:
                logError(ex, "【uploadCover】 ".concat(message), new Object[0]);
                break;
            default:
                logError(ex, message, new Object[0]);
                break;
        }
    }

    @Override
    public void onAction(PolicyDialog dialog) {
        // Variants 9 and 22 cancel the dialog, while 10 and all others dismiss it; only 9 also
        // records a Publish_quit_no_click event with an empty Bundle, after cancelling.
        switch (variant) {
            case 9:
                dialog.cancel();
                EventParamCollector.logEvent(new Bundle(), "Publish_quit_no_click");
                break;
            case 10:
                dialog.dismiss();
                break;
            case 22:
                dialog.cancel();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
