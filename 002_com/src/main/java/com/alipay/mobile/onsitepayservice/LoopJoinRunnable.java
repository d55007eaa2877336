/*
 * Waits on a background thread for the loop service's query thread to end, then calls
 * afterLoopJoin on the service. If there is no live thread, it returns without calling
 * afterLoopJoin.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LoopJoinRunnable implements Runnable {
    final OnsitepayLoopServiceImpl service;

    LoopJoinRunnable(OnsitepayLoopServiceImpl onsitepayLoopServiceImpl) {
        this.service = onsitepayLoopServiceImpl;
    }

    public final void run() {
        if (this.service.loopThread == null || !this.service.loopThread.isAlive()) {
            LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "the loop thread is not exists");
            return;
        }
        try {
            LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "begin stop loop query thread in background thread");
            // The field is read again here rather than held in a local, so this read has its own
            // null guard.
            if (this.service.loopThread != null) {
                this.service.loopThread.join();
            }
            LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "join loop query thread done");
            this.service.afterLoopJoin();
        } catch (InterruptedException e) {
            LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "join loop thread failed");
        }
    }
}
