// Stand-in for the network SDK's thread pools (outside SDK, not served by any public registry).
// Only the members the project calls: a task runs on a small pool, the higher priority first.
package anet.channel.thread;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ThreadPoolExecutorFactory {
    private static final AtomicLong order = new AtomicLong();
    private static final ThreadPoolExecutor priorityExecutor = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>());

    static {
        priorityExecutor.allowCoreThreadTimeOut(true);
    }

    /** Lower numbers run first; tasks of one priority run in the order they came. */
    public static Future submitPriorityTask(Runnable runnable, int priority) {
        PriorityTask task = new PriorityTask(runnable, priority, order.getAndIncrement());
        priorityExecutor.execute(task);
        return task;
    }

    private static final class PriorityTask extends FutureTask<Object> implements Comparable<PriorityTask> {
        private final int priority;
        private final long order;

        PriorityTask(Runnable runnable, int priority, long order) {
            super(runnable, null);
            this.priority = priority;
            this.order = order;
        }

        @Override
        public int compareTo(PriorityTask other) {
            if (priority != other.priority) {
                return priority < other.priority ? -1 : 1;
            }
            return order < other.order ? -1 : (order == other.order ? 0 : 1);
        }
    }
}
