/*
 * Each run adds one to the static StartupSafeguard.gcSum counter, so every execution of this task
 * counts once.
 */
package com.alipay.mobile.quinox.application;

import com.alipay.mobile.quinox.startup.StartupSafeguard;

/**
 * GC计数，作用是记录GC次数
 *
 */
class GcCounterRunnable implements Runnable {
    final LauncherApplicationWrapper wrapper;
    GcCounterRunnable(LauncherApplicationWrapper wrapper){
        this.wrapper = wrapper;
    }
    @Override
    public void run() {
        StartupSafeguard.gcSum++;
    }
}
