package com.alipay.mobile.rome.syncsdk.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The sync link's own worker thread: tasks run one after another, now or after a delay; a task
 * not yet run can be withdrawn.
 */
public class SyncExecuteTask {

    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "SyncExecuteTask");
            t.setDaemon(true);
            return t;
        }
    });
    private static final Map<Runnable, ScheduledFuture<?>> PENDING = new ConcurrentHashMap<Runnable, ScheduledFuture<?>>();

    public static void submit(Runnable task) {
        submitDelayed(task, 0);
    }

    public static void submitDelayed(final Runnable task, long delayMillis) {
        ScheduledFuture<?> future = EXECUTOR.schedule(new Runnable() {
            @Override
            public void run() {
                PENDING.remove(task);
                task.run();
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
        PENDING.put(task, future);
    }

    public static void remove(Runnable task) {
        ScheduledFuture<?> future = PENDING.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
