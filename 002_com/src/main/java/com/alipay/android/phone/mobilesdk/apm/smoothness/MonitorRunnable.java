/*
 * Wraps a MainLooperMonitor's handleMonitorTask call in a Runnable, so it can go wherever a
 * Runnable is expected.
 */
package com.alipay.android.phone.mobilesdk.apm.smoothness;

final class MonitorRunnable implements Runnable {
    final MainLooperMonitor monitor;

    MonitorRunnable(MainLooperMonitor looperMonitor) {
        this.monitor = looperMonitor;
    }

    @Override
    public final void run() {
        // Every run calls back into the same monitor given at construction.
        this.monitor.handleMonitorTask();
    }
}
