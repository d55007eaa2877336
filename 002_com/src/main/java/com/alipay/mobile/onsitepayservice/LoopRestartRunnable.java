/*
 * Restarts the loop query for a loop id. It first waits for any live loop thread to end and runs
 * afterLoopJoin, in the same way as LoopJoinRunnable. It then starts a new loop query task with
 * the stored id and callback unless the service's stopRequested flag is set. The restart is
 * attempted even when there was no old thread or the join was interrupted.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService.LoopCallBack;

final class LoopRestartRunnable implements Runnable {
    final String loopId;
    final LoopCallBack callback;
    final OnsitepayLoopServiceImpl service;

    LoopRestartRunnable(OnsitepayLoopServiceImpl onsitepayLoopServiceImpl, String str, LoopCallBack loopCallBack) {
        this.service = onsitepayLoopServiceImpl;
        this.loopId = str;
        this.callback = loopCallBack;
    }

    public final void run() {
        if (this.service.loopThread == null || !this.service.loopThread.isAlive()) {
            LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "the loop thread is not exists");
        } else {
            try {
                LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "begin stop loop query thread in background thread");
                if (this.service.loopThread != null) {
                    this.service.loopThread.join();
                }
                LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "join loop query thread done");
                this.service.afterLoopJoin();
            } catch (InterruptedException e) {
                LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "join loop thread failed");
            }
        }
        // stopRequested is read only after the join, so a stop requested while this thread was
        // waiting cancels the restart.
        if (!this.service.stopRequested) {
            this.service.startLoopQueryTask(this.loopId, this.callback);
        } else {
            LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "stopped during restaring!");
        }
    }
}
