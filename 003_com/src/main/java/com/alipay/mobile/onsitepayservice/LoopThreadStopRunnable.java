/*
 * Waits, off the caller's thread, for the loop service's loop thread to end and then calls
 * afterLoopJoin on the service. When no live loop thread exists, it only logs. Unlike the restart
 * runnable, it starts nothing afterwards.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LoopThreadStopRunnable implements Runnable {
    final OnsitepayLoopServiceImpl loopService;

    LoopThreadStopRunnable(OnsitepayLoopServiceImpl loop) {
        this.loopService = loop;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (loopService.loopThread == null || !loopService.loopThread.isAlive()) {
            LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "the loop thread is not exists");
        } else {
            try {
                LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "begin stop loop query thread in background thread");

                if (loopService.loopThread != null) {
                    loopService.loopThread.join();
                }

                LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "join loop query thread done");
                // This is reached only after join returns. An interrupted join skips afterLoopJoin
                // and only logs, so the service's post-join step does not run.
                loopService.afterLoopJoin();

            } catch (InterruptedException e) {
                LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "join loop thread failed");
            }
        }
    }
}
