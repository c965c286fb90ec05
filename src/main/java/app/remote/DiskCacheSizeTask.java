/*
 * Coroutine body that totals the bytes in Glide's default disk cache folder,
 * image_manager_disk_cache under the app cache directory, and returns the sum as a Long. It finds
 * or creates that folder, then addDirSize walks it recursively and adds into one shared LongRef.
 */
package app.remote;

import android.util.Log;

import com.garlavio.DonnerApplication;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import appcontext.AppContextHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;
import app.logging.CodecAdapterFactory;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import logs.LogBuffer;

/**
 * 获取磁盘缓存的大小
 */
public final class DiskCacheSizeTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Adds the length of every regular file under file into holder, and recurses into anything
     * that is not a regular file. Example: a 100-byte file plus a subfolder holding a 50-byte file
     * adds 150. An unreadable directory or a non-directory adds nothing.
     */
    public static final void addDirSize(LongRef holder, File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isFile()) {
                    holder.element = child.length() + holder.element;
                } else {
                    addDirSize(holder, child);
                }
            }
        }
    }

    public DiskCacheSizeTask(int count, Continuation completion) {
        super(count, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value is ignored, and each run gets a fresh instance with arity 2.
        return new DiskCacheSizeTask(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DiskCacheSizeTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DonnerApplication donnerApplication = DonnerApplication.instance;
        File cacheDir = AppContextHolder.getContext().getCacheDir();
        File diskCacheDir = null;
        if (cacheDir != null) {
            File file = new File(cacheDir, "image_manager_disk_cache");
            // A missing folder is created here. If it neither exists nor can be created,
            // diskCacheDir stays null and the result is 0.
            if (file.isDirectory() || file.mkdirs()) {
                diskCacheDir = file;
            }
        } else if (Log.isLoggable("Glide", 6)) {
            Log.e("Glide", "default disk cache dir is null");
        }
        long totalSize = 0;
        if (diskCacheDir != null) {
            ArrayList buffer = LogBuffer.buffer;
            CodecAdapterFactory.logDebug("cache file root path is " + diskCacheDir.getAbsolutePath());
            LongRef holder = new LongRef();
            if (diskCacheDir.isFile()) {
                holder.element = diskCacheDir.length();
            } else {
                addDirSize(holder, diskCacheDir);
            }
            totalSize = holder.element;
        }
        // Boxed because the coroutine body's return type is Object.
        return new Long(totalSize);
    }
}
