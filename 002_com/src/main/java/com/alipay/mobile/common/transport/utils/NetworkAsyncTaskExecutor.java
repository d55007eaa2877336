package com.alipay.mobile.common.transport.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The network layer's own threads: a pool for short tasks, one for blocking IO, a single thread
 * for tasks that may wait, and a scheduler for delayed and periodic ones. A task that throws is
 * logged and does not kill its thread.
 */
public class NetworkAsyncTaskExecutor {
    private static final String TAG = "NetworkAsyncTaskExecutor";

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new NamedFactory("net-async"));
    private static final ExecutorService IO_EXECUTOR = Executors.newCachedThreadPool(new NamedFactory("net-io"));
    private static final ExecutorService LAZY_EXECUTOR = Executors.newSingleThreadExecutor(new NamedFactory("net-lazy"));
    private static final ScheduledExecutorService SCHEDULER = Executors.newScheduledThreadPool(2, new NamedFactory("net-schedule"));

    public static Future<?> execute(Runnable task) {
        return EXECUTOR.submit(new NetworkRunnable(task));
    }

    public static Future<?> executeIO(Runnable task) {
        return IO_EXECUTOR.submit(new NetworkRunnable(task));
    }

    public static Future<?> executeLazy(Runnable task) {
        return LAZY_EXECUTOR.submit(new NetworkRunnable(task));
    }

    public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return SCHEDULER.schedule(new NetworkRunnable(task), delay, unit);
    }

    public static ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelay, long period, TimeUnit unit) {
        return SCHEDULER.scheduleAtFixedRate(new NetworkRunnable(task), initialDelay, period, unit);
    }

    static final class NetworkRunnable implements Runnable {
        private final Runnable task;

        NetworkRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, t);
            }
        }
    }

    static final class NamedFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        NamedFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
