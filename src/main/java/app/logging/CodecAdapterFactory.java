package app.logging;

import androidx.fragment.app.FragmentActivity;
import app.analytics.EventParamCollector;
import app.binding.ErrorStateBinding;
import cache.CacheRegistry;
import cache.FragmentCacheCallbacks;
import check.Checks;
import codec.CodecAdapter;
import codec.CodecConfig;
import codec.Factory;
import config.CreateParams;
import decode.DecodeTarget;
import widgets.DialogActionListener;
import framework.DatabaseImpl;
import cloud.zalneren.LogSink;
import logs.LogBuffer;
import media.MimeTypes;
import media.TraceLogger;
import media.Util;
import playback.AsynchronousMediaCodecAdapterFactory;
import app.privacy.dialog.PolicyDialog;
import res.Styleable;
import resources.ResourceReader;
import sqlite.OpenHelper;
import storage.sqlite.OpenHelperFactory;
import style.LoadOptions;
import style.StyleLoader;
import tasks.SettingsListener;
import tasks.SettingsResult;
import text.Strings;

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

import androidx.fragment.app.W_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * One class backs many interfaces. Each method picks its behaviour by `variant`, and any value not
 * listed takes the default branch.
 */
public class CodecAdapterFactory implements BitmapLoadListener, GroupPostAdapter, OpenHelperFactory, Factory, FragmentCacheCallbacks, DialogActionListener, SettingsListener, LogSink, androidx.appcompat.app.u_2, com.bumptech.glide.manager.h, com.bumptech.glide.manager.g_2, com.bumptech.glide.manager.n_2 {
    /**
     * Set once by a constructor. createCalendarItemStyle sets 28 and the two-argument constructor
     * sets 27.
     */
    public final int variant;

    public static CodecAdapterFactory createCalendarItemStyle(Context context, int styleResId) {
        // A style id of 0 is rejected before any attributes are read.
        Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray a = context.obtainStyledAttributes(styleResId, Styleable.attributes);
        // The indices are not in Rect order: 0 is left, 2 top, 1 right, 3 bottom.
        int insetLeft = a.getDimensionPixelOffset(0, 0);
        int insetTop = a.getDimensionPixelOffset(2, 0);
        int insetRight = a.getDimensionPixelOffset(1, 0);
        int insetBottom = a.getDimensionPixelOffset(3, 0);
        Rect inset = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ResourceReader.readAttribute(context, a, 4);
        ResourceReader.readAttribute(context, a, 9);
        ResourceReader.readAttribute(context, a, 7);
        a.getDimensionPixelSize(8, 0);
        StyleLoader.load(context, a.getResourceId(5, 0), a.getResourceId(6, 0), new LoadOptions(0))
                .apply();

        // The TypedArray must not be read after recycle; the insets are already held in the Rect.
        a.recycle();
        CodecAdapterFactory style = new CodecAdapterFactory(28);
        // Each inset must be non-negative.
        Checks.checkNonNegative(inset.left);
        Checks.checkNonNegative(inset.top);
        Checks.checkNonNegative(inset.right);
        Checks.checkNonNegative(inset.bottom);
        return style;
    }

    public static MediaCodec createCodec(CodecConfig configuration) throws IOException {
        String name = configuration.codecInfo.name;
        TraceLogger.beginSection("createCodec:" + name);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(name);
        TraceLogger.endSection();
        return mediaCodec;
    }

    public static void logDebug(String function, Object... o) {
        // The arguments are copied, so later changes to the caller's array do not reach the
        // logger.
        LogBuffer.logger.debug(function, Arrays.copyOf(o, o.length));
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

    public CodecAdapterFactory(int _variant_) {
        variant = _variant_;
    }

    public Signature[] getSignatures(android.content.pm.PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES. A package that is not installed throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public void onBitmapLoaded(DecodeTarget target, Bitmap bitmap) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public OpenHelper create(CreateParams params) {
        return new DatabaseImpl((Context) params.context, (String) params.name,
                (AsynchronousMediaCodecAdapterFactory) params.factory, params.readOnly);
    }

    @Override
    public void clearCache() {
        CacheRegistry.instance.cache = null;
    }

    @Override
    public void c(FragmentActivity activity) {    }

    @Override
    public void debug(String message) {
        switch (variant) {
            case 12:
                // Variant 12 tags every message with an upload-cover prefix.
                logDebug(Strings.concat("【uploadCover】 ", message), new Object[0]);
                break;
            default:
                logDebug(message, new Object[0]);
                break;
        }
    }

    @Override
    public void error(String message, Throwable ex) {
        switch (variant) {
            case 12:
                logError(ex, Strings.concat("【uploadCover】 ", message), new Object[0]);
                break;
            default:
                logError(ex, message, new Object[0]);
                break;
        }
    }

    @Override
    public void g(com.bumptech.glide.manager.i_2 lifecycleListener) {    }

    @Override
    public Object onSettingsLoaded(SettingsResult settingsResult) {
        switch (variant) {
            case 11:
                // Always returns null. Only a failed result is logged, with its exception.
                if (settingsResult.isSuccessful()) {
                    return null;
                }
                Log.e("FirebaseCrashlytics", "Error fetching settings.", settingsResult.getException());
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onAction(PolicyDialog dialog) {
        switch (variant) {
            // Variant 9 cancels and records a quit event, 22 only cancels, and all other variants
            // dismiss.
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

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        switch (variant) {
            // Variant 1 expects a ByteBuffer source and every other variant a
            // ParcelFileDescriptor. Any other type throws ClassCastException.
            case 1:
                mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) source));
                return;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                return;
        }
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        switch (variant) {
            case 1:
                mediaExtractor.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
                return;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    /**
     * Both arguments are ignored; only the variant is fixed.
     */
    public CodecAdapterFactory(com.bumptech.glide.manager.k_2 context, W_2 loginButton) {
        variant = 27;
    }

    @Override
    public CodecAdapter createAdapter(CodecConfig config) throws IOException {
        switch (variant) {
            case 6:
                CodecAdapter defaultFactory;
                int sdkInt = Util.sdkInt;
                // The condition reduces to API 31 or later. Those versions get the asynchronous
                // adapter; older ones use variant 7, which builds a synchronous codec through the
                // default branch.
                if (sdkInt >= 23 && sdkInt >= 31) {
                    int trackType = MimeTypes.getTrackType(config.format.mimeType);
                    TraceLogger.warn("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(trackType));
                    defaultFactory = new AsynchronousMediaCodecAdapterFactory(trackType).createAdapter(config);
                } else {
                    defaultFactory = new CodecAdapterFactory(7).createAdapter(config);
                }
                return defaultFactory;
            default:
                // Stays null until creation succeeds, so the catch releases only a codec that
                // exists. On any later failure the codec is released and the exception rethrown,
                // so none leaks.
                MediaCodec codec = null;
                try {
                    codec = createCodec(config);
                    TraceLogger.beginSection("configureCodec");
                    // The codec must be configured before start. Flags 0 configure it as a
                    // decoder.
                    codec.configure(
                            config.mediaFormat,
                            config.surface,
                            config.crypto,
                            /* flags= */ 0);
                    TraceLogger.endSection();
                    TraceLogger.beginSection("startCodec");
                    codec.start();
                    TraceLogger.endSection();
                    // The running codec is handed over here and is no longer released by this
                    // method.
                    return new ErrorStateBinding (codec);
                } catch (IOException | RuntimeException e) {
                    if (codec != null) {
                        codec.release();
                    }
                    throw e;
                }
        }
    }

    @Override
    public void b(com.bumptech.glide.manager.i_2 lifecycleListener) {
        // The listener is started immediately on registration.
        lifecycleListener.onStart();
    }
}
