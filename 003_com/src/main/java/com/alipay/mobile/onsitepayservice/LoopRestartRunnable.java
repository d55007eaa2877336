/*
 * Restarts a loop query on a background thread. If the owning service's loop thread is alive, it
 * waits for that thread to finish and then clears it. Afterwards it starts a new loop task for the
 * same key and callback, unless a stop was requested in the meantime. It reads and writes loop
 * state directly on the OnsitepayLoopServiceImpl instance passed in.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;

final class LoopRestartRunnable implements Runnable {
    final OnsitepayLoopServiceImpl loopService;
    final String loopKey;
    final OnsitepayLoopService.LoopCallBack callback;

    LoopRestartRunnable(OnsitepayLoopServiceImpl loop,
                        String key,
                        OnsitepayLoopService.LoopCallBack cb) {
        this.loopService = loop;
        this.loopKey = key;
        this.callback = cb;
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

                // The field is read again before the join, so a thread cleared after the alive
                // check is not joined.
                if (loopService.loopThread != null) {
                    loopService.loopThread.join();
                }

                LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "join loop query thread done");
                loopService.clearLoopThread();

            } catch (InterruptedException e) {
                LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "join loop thread failed");
            }
        }

        // This is checked after the join, so a stop requested while waiting keeps the new task
        // from starting. An interrupted join still falls through to this check.
        if (!loopService.stopRequested) {
            loopService.startLoopQueryTask(loopKey, callback);
        } else {
            LoggerFactory.getTraceLogger().debug(OnsitepayLoopServiceImpl.TAG, "stopped during restaring!");
        }
    }
}
