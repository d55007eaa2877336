/*
 * Calls the loop service's loopQueryTask with the stored loop id on whichever thread executes this
 * runnable.
 */
package com.alipay.mobile.onsitepayservice;

final class LoopStopRunnable implements Runnable {
    final String loopId;
    final OnsitepayLoopServiceImpl service;

    LoopStopRunnable(OnsitepayLoopServiceImpl onsitepayLoopServiceImpl, String str) {
        this.service = onsitepayLoopServiceImpl;
        this.loopId = str;
    }

    public final void run() {
        this.service.loopQueryTask(this.loopId);
    }
}
