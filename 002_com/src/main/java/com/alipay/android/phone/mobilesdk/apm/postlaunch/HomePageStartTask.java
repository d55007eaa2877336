/*
 * Runnable that stamps the watcher's renderTime with the current elapsedRealtime in milliseconds.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 首页开始任务：记录首页开始时的当前时间
 */
final class HomePageStartTask implements Runnable {
    final HomePageRenderWatcher watcher;

    HomePageStartTask(HomePageRenderWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        // Each run replaces the AtomicLong object rather than updating the existing one.
        watcher.renderTime = new AtomicLong(SystemClock.elapsedRealtime());
    }
}
