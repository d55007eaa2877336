/*
 * Listener registered by PerformanceSceneHelper.sensitiveRun for a deferred task. When the scene
 * stops being sensitive, it runs the shared OnceRunnable and unregisters itself; runnable serves
 * only for logging.
 */
package com.alipay.mobile.performance;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class DelayedRunListener implements PerformanceSceneHelper.SceneListener {
    final PerformanceSceneHelper helper;
    final Runnable runnable;
    final OnceRunnable pendingRun;

    DelayedRunListener(PerformanceSceneHelper helper, Runnable runnable, OnceRunnable pendingRun) {
        this.helper = helper;
        this.runnable = runnable;
        this.pendingRun = pendingRun;
    }

    @Override
    public final void onSceneChanged(boolean isSensitiveScene) {
        // A true notification, sent on entering a scan, is ignored and the listener stays
        // registered.
        if (!isSensitiveScene) {
            LoggerFactory.getTraceLogger().info("PerformanceSceneHelper", runnable + " exit sensitive scene, run it.");
            try {
                // Does nothing if the timeout posted by sensitiveRun has already run the task.
                pendingRun.run();
            } finally {
                // Unregisters even if the task throws, so the listener is not called again on a
                // later exit.
                helper.unregisterSceneListener(this);
            }
        }
    }
}
