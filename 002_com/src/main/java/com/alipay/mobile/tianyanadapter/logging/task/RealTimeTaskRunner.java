package com.alipay.mobile.tianyanadapter.logging.task;

import com.alipay.mobile.common.logging.api.LogCategory;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Uploads the real-time log category (key business traces) on client launch and on return to the
 * foreground. A start while a run is still going is skipped.
 */
public class RealTimeTaskRunner {
    private static final String TAG = "RealTimeTaskRunner";
    private static RealTimeTaskRunner instance;
    private boolean running = false;

    public static synchronized RealTimeTaskRunner getInstance() {
        if (instance == null) {
            instance = new RealTimeTaskRunner();
        }
        return instance;
    }

    public synchronized void startRunner() {
        if (this.running) {
            LoggerFactory.getTraceLogger().info(TAG, "runner is running");
            return;
        }
        this.running = true;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LoggerFactory.getLogContext().uploadAfterSync(LogCategory.CATEGORY_KEYBIZTRACE);
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error(TAG, throwable);
                } finally {
                    synchronized (RealTimeTaskRunner.this) {
                        RealTimeTaskRunner.this.running = false;
                    }
                }
            }
        });
        t.setName("RealTimeTaskRunner");
        t.start();
    }
}
