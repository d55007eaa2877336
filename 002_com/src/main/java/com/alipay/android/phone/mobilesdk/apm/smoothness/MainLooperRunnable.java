/*
 * When run, calls initVsyncFlag on the MainLooperMonitor given to its constructor.
 */
package com.alipay.android.phone.mobilesdk.apm.smoothness;

final class MainLooperRunnable implements Runnable {

    final MainLooperMonitor monitor;

    MainLooperRunnable(MainLooperMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        this.monitor.initVsyncFlag();
    }
}
