/*
 * Handles work that a thread pool refuses, and the kind chosen at construction decides how. For
 * the task pool it logs the rejection and then marks every tracked upload tag as failed through
 * CloudUploader, using the entries in TaskExecutor.tasks. For any other kind it only writes a log
 * line. In neither case does the handler run or requeue the rejected runnable.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import cloud.zalneren.CloudUploader;
import cloud.zalneren.RetryCounter;

public final class TaskRejectionHandler implements RejectedExecutionHandler {
    // 0 handles the task pool; any other value the camera executor.
    public final int kind;

    public TaskRejectionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        switch (this.kind) {
            case 0:
                Log.e("TaskManager", "task has been rejected");
                LinkedHashMap linkedHashMap = TaskExecutor.tasks;
                // Each key is taken as a tag and each value as a RetryCounter. Tags whose counter
                // is null are skipped, and every other tag is failed with the same message
                // whatever its count.
                for (String tag : (Set<String>) linkedHashMap.keySet()) {
                    RetryCounter counter = (RetryCounter) linkedHashMap.get(tag);
                    if (counter != null) {
                        switch (counter.count) {
                            case 0:
                                Intrinsics.checkNotNullParameter(tag, "tag");
                                CloudUploader.fail(tag, "task has been rejected");
                                break;
                            default:
                                Intrinsics.checkNotNullParameter(tag, "tag");
                                CloudUploader.fail(tag, "task has been rejected");
                                break;
                        }
                    }
                }
                return;
            default:
                // Any kind other than 0 only logs and leaves the pool and the task map untouched.
                Log.e("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
                return;
        }
    }
}
