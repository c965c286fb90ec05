/*
 * Creates pool threads whose names are built from the pool name and a per-factory counter. Each
 * runnable is wrapped in a DispatchRunnable that also receives this factory, and the actual Thread
 * comes from the parent PlainThreadFactory.
 */
package executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.DispatchRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final PlainThreadFactory parentFactory;
    public final ThreadPolicy policy;
    public final String poolName;
    public final AtomicInteger threadCount;

    @Override
    public Thread newThread(Runnable runnable) {
        DispatchRunnable task = new DispatchRunnable(8, this, runnable, false);
        Thread newThread = this.parentFactory.newThread(task);
        // getAndIncrement makes the first thread end in "-thread-0", and it keeps numbers unique
        // when threads are created concurrently. For example, pool name "disk" gives
        // "...-disk-thread-0", then "-1".
        newThread.setName("glide-" + this.poolName + "-thread-" + this.threadCount.getAndIncrement());
        return newThread;
    }

    public NamedThreadFactory(PlainThreadFactory parentFactory, String poolName, boolean daemon) {
        // The constructor takes no policy argument, so every factory gets ThreadPolicy.DEFAULT.
        ThreadPolicy defaultPolicy = ThreadPolicy.DEFAULT;
        this.threadCount = new AtomicInteger();
        this.parentFactory = parentFactory;
        this.poolName = poolName;
        this.policy = defaultPolicy;
        this.daemon = daemon;
    }
}
