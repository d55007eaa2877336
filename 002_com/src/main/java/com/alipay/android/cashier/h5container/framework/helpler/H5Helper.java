package com.alipay.android.cashier.h5container.framework.helpler;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread helpers of the cashier web container: background work runs on one worker thread, view
 * work is posted to the main thread.
 */
public class H5Helper {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs the task on the container's worker thread. */
    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
