/*
 * Runnable that calls loopQueryTask on the given loop service with the key it was built with, so
 * the loop query body runs on whatever thread executes it.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.android.hackbyte.ClassVerifier;

final class LoopTaskRunnable implements Runnable {
    final OnsitepayLoopServiceImpl loopService;
    final String loopKey;

    LoopTaskRunnable(OnsitepayLoopServiceImpl loop, String key) {
        this.loopService = loop;
        this.loopKey = key;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        loopService.loopQueryTask(this.loopKey);
    }
}
