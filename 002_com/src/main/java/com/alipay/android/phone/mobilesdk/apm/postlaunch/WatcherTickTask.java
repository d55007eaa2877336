/*
 * Timer-thread step of an AbstractTimedWatcher: it samples once, stops when asked or after too
 * many ticks, and otherwise reposts itself.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

/**
 * 定时检测并采样
 */
final class WatcherTickTask implements Runnable {
    final AbstractTimedWatcher watcher;

    WatcherTickTask(AbstractTimedWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        watcher.onTick();
        // 满足停止条件或采样超过180次后停止采样
        if (watcher.shouldStop() || watcher.tickCount > 180) {
            watcher.stop();
        }
        watcher.tickCount++;
        if (watcher.running) {
            AbstractTimedWatcher.getTimerHandler().postDelayed(watcher.tickTask, watcher.intervalMillis);
        }
    }
}
