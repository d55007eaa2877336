/*
 * Wraps a Runnable so that anything it throws, Errors included, is logged under PedoMeter instead
 * of escaping to the thread that runs it.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 执行Runnable任务的保护机制，包含异常的捕获等
 */
final class SafeRunnable implements Runnable {
    private Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "ExecuteRunnable", e);
        }
    }
}
