package com.alipay.mobile.scan.arplatform.app.camera;

import com.alipay.mobile.scan.arplatform.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One thread that runs the preview frames' scan tasks in turn, opened when the AR tab comes in and
 * closed when it goes out. isEmpty tells the preview callback whether a frame is still being
 * scanned, so that frames arriving meanwhile are dropped instead of queued.
 */
public class ScanTaskExecutor {
    public static final String TAG = "ScanTaskExecutor";
    private static ThreadPoolExecutor executor;

    public static synchronized void open() {
        if (executor == null || executor.isShutdown()) {
            executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
    }

    /**
     * Tasks already queued are dropped; the one running finishes.
     */
    public static synchronized void close() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public static synchronized boolean isEmpty() {
        return executor == null || (executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
    }

    public static synchronized void execute(Runnable r) {
        if (executor != null) {
            try {
                executor.execute(r);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to execute " + r, e);
            }
        } else {
            // Not open: the frame is dropped.
            Logger.e(TAG, "Executor is closed", new Throwable());
        }
    }
}
