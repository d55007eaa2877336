package com.alipay.mobile.framework.app.monitor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Watches the main thread for stalls: while enabled, a watchdog thread posts a tick to the main
 * looper every interval and logs the main thread's stack when a tick waited longer than the
 * threshold.
 */
public class ONRMonitor {
    private static final String TAG = "ONRMonitor";
    private static final long INTERVAL_MS = 1000;
    private static final long THRESHOLD_MS = 5000;
    private static volatile boolean sEnable = false;
    private static Thread sWatchdog;

    public static synchronized void setEnable(boolean enable) {
        sEnable = enable;
        if (enable && sWatchdog == null) {
            sWatchdog = new Thread(new Runnable() {
                @Override
                public void run() {
                    watch();
                }
            }, TAG);
            sWatchdog.setDaemon(true);
            sWatchdog.start();
        }
    }

    public static boolean isEnable() {
        return sEnable;
    }

    /**
     * Posts a tick and waits the threshold; a tick still pending then is a stall, logged once
     * with the main thread's stack before waiting for the tick to run.
     */
    private static void watch() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            while (sEnable) {
                final boolean[] ran = {false};
                long posted = System.currentTimeMillis();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        ran[0] = true;
                    }
                });
                Thread.sleep(THRESHOLD_MS);
                if (!ran[0]) {
                    Throwable stack = new Throwable("main thread not responding for "
                            + (System.currentTimeMillis() - posted) + " ms");
                    stack.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
                    Log.w(TAG, stack);
                    while (!ran[0] && sEnable) {
                        Thread.sleep(INTERVAL_MS);
                    }
                }
            }
        } catch (InterruptedException e) {
            Log.w(TAG, e);
        }
        synchronized (ONRMonitor.class) {
            sWatchdog = null;
        }
    }
}
