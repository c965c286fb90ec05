/*
 * Creates each thread as a PoolThread that runs the given runnable, with no naming or other setup.
 */
package executor;

import java.util.concurrent.ThreadFactory;

import threads.PoolThread;

public final class PlainThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new PoolThread(runnable);
    }
}
