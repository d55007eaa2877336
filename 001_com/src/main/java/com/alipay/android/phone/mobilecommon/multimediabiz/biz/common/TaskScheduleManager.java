package com.alipay.android.phone.mobilecommon.multimediabiz.biz.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the multimedia module's background tasks on a shared pool of worker threads.
 */
public class TaskScheduleManager {
    private static final int POOL_SIZE = 4;
    private static TaskScheduleManager instance;

    private final ExecutorService executor;

    private TaskScheduleManager() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "mm-task-" + count.incrementAndGet());
                thread.setPriority(Thread.NORM_PRIORITY - 1);
                return thread;
            }
        });
    }

    public static synchronized TaskScheduleManager get() {
        if (instance == null) {
            instance = new TaskScheduleManager();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
