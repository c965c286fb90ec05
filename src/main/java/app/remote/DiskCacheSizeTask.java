package app.remote;

import android.util.Log;

import com.garlavio.DonnerApplication;

import java.io.File;
import java.util.ArrayList;

import app.base.VoidValue;
import app.context.AppContextHolder;
import app.coroutines.SuspendBlock;
import app.dispatch.TaskScope;
import app.functions.BiInvokable;
import app.lang.LongHolder;
import app.logging.CodecAdapterFactory;
import app.results.ResultChecks;
import app.resume.Resumable;
import app.session.IntHasher;
import logs.LogBuffer;

/**
 * 获取磁盘缓存的大小
 */
public final class DiskCacheSizeTask extends SuspendBlock implements BiInvokable {

    public static final void addDirSize(LongHolder holder, File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isFile()) {
                    holder.value = child.length() + holder.value;
                } else {
                    addDirSize(holder, child);
                }
            }
        }
    }

    public DiskCacheSizeTask(int count, Resumable completion) {
        super(count, completion);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new DiskCacheSizeTask(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DiskCacheSizeTask) create((TaskScope) scope, (Resumable) completion)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailure(result);
        DonnerApplication donnerApplication = DonnerApplication.instance;
        File cacheDir = AppContextHolder.getContext().getCacheDir();
        File diskCacheDir = null;
        if (cacheDir != null) {
            File file = new File(cacheDir, "image_manager_disk_cache");
            if (file.isDirectory() || file.mkdirs()) {
                diskCacheDir = file;
            }
        } else if (Log.isLoggable("Glide", 6)) {
            Log.e("Glide", "default disk cache dir is null");
        }
        long totalSize = 0;
        if (diskCacheDir != null) {
            ArrayList buffer = LogBuffer.buffer;
            CodecAdapterFactory.logDebug(IntHasher.concat("cache file root path is ", diskCacheDir.getAbsolutePath()));
            LongHolder holder = new LongHolder();
            if (diskCacheDir.isFile()) {
                holder.value = diskCacheDir.length();
            } else {
                addDirSize(holder, diskCacheDir);
            }
            totalSize = holder.value;
        }
        return new Long(totalSize);
    }
}
