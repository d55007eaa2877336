/*
 * Turns the thread it runs on into the scan thread. The looper is prepared first so the new
 * ScanHandler binds to it, and the handler is published to the scheduler before loop() blocks to
 * process scan passes.
 */
package com.alibaba.android.babylon.scan;

import android.os.Looper;

import com.alibaba.android.babylon.search.NativeHandler;
import com.alipay.android.hackbyte.ClassVerifier;

public final class ScanThread implements Runnable {
    final ScanScheduler scheduler;

    public ScanThread(ScanScheduler scheduler) {
        this.scheduler = scheduler;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        Looper.prepare();
        NativeHandler.logNativeInfo("start scan thread");
        this.scheduler.scanHandler = new ScanHandler(this);
        Looper.loop();
    }
}
