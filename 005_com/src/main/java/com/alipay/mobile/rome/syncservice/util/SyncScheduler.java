package com.alipay.mobile.rome.syncservice.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the sync tasks handed to it one after another on its own thread, away from the receiving
 * one; the future lets the caller cancel a task that has not run yet. The caller gives no delay or
 * period, so each task runs once, at once.
 */
public final class SyncScheduler {
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static ScheduledFuture<?> schedule(Runnable task) {
        return executor.schedule(task, 0, TimeUnit.MILLISECONDS);
    }
}
