/*
 * Holds a shared thread pool and an insertion-ordered task map, which TaskRejectionHandler reads
 * when the pool rejects work.
 */
package app.task;

import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {
    public static final ThreadPoolExecutor executor;
    public static final LinkedHashMap tasks = new LinkedHashMap();

    static {
        // One thread fewer than the processors, but at least 2: 8 processors give 7 threads, and 2
        // processors give max(1, 2) = 2.
        int max = Math.max(Runtime.getRuntime().availableProcessors() - 1, 2);
        // The core size equals the maximum size and the queue holds 8 tasks, so a submit is
        // rejected once every thread is busy and 8 tasks are waiting.
        executor = new ThreadPoolExecutor(max, max, 0, TimeUnit.SECONDS, new LinkedBlockingQueue(8), new TaskRejectionHandler(0));
    }
}
