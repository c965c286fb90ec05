/*
 * Tracks file uploads by tag and routes their outcome to the listener attached to each upload's
 * parameters. upload stores the UploadParam in the shared pending map, raises a per-tag count,
 * registers a RetryCounter in TaskExecutor.tasks and submits an UploadTask to
 * TaskExecutor.executor. The running task calls reportProgress, then succeed or fail, and each of
 * these looks up the parameters by tag. The per-tag count lets several uploads share one tag, so
 * only the last one to finish removes the tag from pending.
 */
package cloud.zalneren;

import app.task.TaskExecutor;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class CloudUploader {
    /**
     * Optional log sink; every use checks it for null first, so leaving it unset turns logging
     * off.
     */
    public static LogSink listener;
    /**
     * Maps each tag to its UploadParam. A second upload with the same tag replaces the stored
     * entry, so callbacks for both uploads reach the newer listener.
     */
    public static final LinkedHashMap pending = new LinkedHashMap();
    /**
     * Number of started but unfinished uploads per tag.
     */
    private static final HashMap<Object, Integer> activeCounts = new HashMap<>();

    private static synchronized void retain(Object fileTag) {
        Integer count = activeCounts.get(fileTag);
        activeCounts.put(fileTag, count == null ? 1 : count + 1);
    }

    /**
     * Decrements the tag's count and returns true only when this was the last one, or when no
     * count existed. Example: two uploads tagged "a" give a count of 2, so the first release
     * leaves 1 and returns false, and the second removes the count and returns true.
     */
    private static synchronized boolean release(Object fileTag) {
        Integer count = activeCounts.get(fileTag);
        if (count != null && count > 1) {
            activeCounts.put(fileTag, count - 1);
            return false;
        }
        activeCounts.remove(fileTag);
        return true;
    }

    public static void upload(final UploadParam param) {
        // The entry goes into pending before the task is submitted, so that its first callback can
        // find it.
        pending.put(param.fileTag, param);
        retain(param.fileTag);
        UploadTask task = new UploadTask(param.filePath, param.fileTag, param.httpUrl, param.httpMethod, param.httpHeaders);
        // A new counter starting at 0 replaces any earlier counter stored under this tag.
        RetryCounter counter = new RetryCounter(0);
        // Register the task state under its tag before handing it to the pool.
        TaskExecutor.tasks.put(param.fileTag, counter);
        TaskExecutor.executor.submit(task);
    }

    public static void fail(String fileTag, String message) {
        LogSink logSink = listener;
        if (logSink != null) {
            // The message is always logged as an error, even when the tag is unknown.
            logSink.error(message, null);
        }
        LinkedHashMap linkedHashMap = pending;
        UploadParam uploadParam = (UploadParam) linkedHashMap.get(fileTag);
        // If the tag is unknown, because it was never uploaded or was already removed, the
        // listener is skipped with no error.
        if (uploadParam != null) {
            UploadListener uploadListener = uploadParam.listener;
            if (uploadListener != null) {
                uploadListener.onFailure(uploadParam.fileTag, uploadParam.filePath, message);
            }
            // Removed after the listener of the last running upload with this tag runs, so later callbacks for this tag are ignored.
            if (release(fileTag)) {
                UploadParam removed = (UploadParam) linkedHashMap.remove(fileTag);
            }
        }
    }

    public static void reportProgress(long sent, String fileTag, long total) {
        // The multiplication is done in long before the cast to int. Example: sent 512 of total
        // 2048 gives 51200 / 2048 = 25.
        int percent = (int) ((sent * ((long) 100)) / total);
        LogSink logSink = listener;
        if (logSink != null) {
            logSink.debug("progress " + percent + "/100");
        }
        // An out-of-range value is logged and dropped, and the listener is not called.
        if (percent < 0 || percent > 100) {
            LogSink errorSink = listener;
            if (errorSink != null) {
                errorSink.error("progress error " + percent, null);
                return;
            }
            return;
        }
        // Progress never releases the tag, so the entry stays in pending until succeed or fail.
        UploadParam uploadParam = (UploadParam) pending.get(fileTag);
        if (uploadParam != null) {
            UploadListener uploadListener = uploadParam.listener;
            if (uploadListener != null) {
                uploadListener.onProgress(percent, uploadParam.fileTag, uploadParam.filePath);
            }
        }
    }

    public static void succeed(String fileTag) {
        LinkedHashMap linkedHashMap = pending;
        UploadParam uploadParam = (UploadParam) linkedHashMap.get(fileTag);
        if (uploadParam != null) {
            UploadListener uploadListener = uploadParam.listener;
            if (uploadListener != null) {
                // The remote URL handed to the listener is the fileUrl given when the UploadParam
                // was built.
                uploadListener.onSuccess(uploadParam.fileTag, uploadParam.filePath, uploadParam.fileUrl);
            }
            if (release(fileTag)) {
                UploadParam removed = (UploadParam) linkedHashMap.remove(fileTag);
            }
        }
    }
}
