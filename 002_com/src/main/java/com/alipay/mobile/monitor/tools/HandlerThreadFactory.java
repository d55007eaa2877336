package com.alipay.mobile.monitor.tools;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Background threads of the monitor, each made once and kept for the life of the process.
 */
public class HandlerThreadFactory {
    private static HandlerThread timerThread;
    private static Handler timerThreadHandler;

    /**
     * The handler of the "monitor-timer" thread, which runs the monitor's periodic and delayed
     * tasks.
     */
    public static synchronized Handler getTimerThreadHandler() {
        if (timerThreadHandler == null) {
            timerThread = new HandlerThread("monitor-timer");
            timerThread.start();
            timerThreadHandler = new Handler(timerThread.getLooper());
        }
        return timerThreadHandler;
    }
}
