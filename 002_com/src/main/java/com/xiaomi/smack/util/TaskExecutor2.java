/*
 * Static front for one shared WorkQueue, built as new WorkQueue(true, 20); items posted here run
 * on that queue, now or after a delay.
 */
package com.xiaomi.smack.util;

import com.xiaomi.channel.commonutils.misc.WorkItem;
import com.xiaomi.channel.commonutils.misc.WorkQueue;

public class TaskExecutor2 {
    private static WorkQueue executor = new WorkQueue(true, 20);

    public static void execute(WorkItem item) {
        executor.post(item);
    }

    public static void executeDelayed(WorkItem item, long delay) {
        executor.postDelayed(item, delay);
    }

    /**
     * Runnables are wrapped in RunnableTask so they go through the same queue.
     */
    public static void execute(Runnable runnable) {
        execute(new RunnableTask(runnable));
    }
}
