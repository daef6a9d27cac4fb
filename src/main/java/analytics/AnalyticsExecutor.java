/*
 * A ThreadPoolExecutor whose constructor and execute pass straight to the superclass, so tasks run
 * exactly as in the standard pool under the given sizes, keep-alive and queue.
 */
package analytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AnalyticsExecutor extends ThreadPoolExecutor {
    public AnalyticsExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue);
    }

    /**
     * Forwards without wrapping or altering the task.
     */
    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void execute(Runnable runnable) {
        super.execute(runnable);
    }
}
