/*
 * Worker thread that takes requests from the send queue and sends them. A cancelled request gets
 * onFinish. A request that canRetry is sent, and if sendMessage returns true it is handed to
 * retry. A request that can no longer retry, or one that throws, gets onFail(null). quit sets a
 * flag and interrupts the thread, which is the only way the loop ends.
 */
package com.alipay.mobile.socialcommonsdk.api.sender;

import android.os.Process;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.sender.request.IRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class NetworkDispatcher extends Thread {
    private final BlockingQueue queue;
    /**
     * Volatile so the flag set by quit on another thread is seen after the interrupt wakes take.
     */
    private volatile boolean quitRequested = false;

    public NetworkDispatcher(LinkedBlockingQueue linkedBlockingQueue) {
        this.queue = linkedBlockingQueue;
    }

    /**
     * Both steps are needed: the interrupt wakes a blocked take, and the flag tells the loop to
     * return instead of waiting again.
     */
    public void quit() {
        this.quitRequested = true;
        interrupt();
    }

    @Override
    public void run() {
        // 10 is Android's background thread priority, so sending yields to the UI thread.
        Process.setThreadPriority(10);
        while (true) {
            SocialLogger.info("cm", "NetworkDispatcher running");
            IRequest iRequest;
            try {
                iRequest = (IRequest) this.queue.take();
            } catch (InterruptedException e) {
                if (this.quitRequested) {
                    return;
                }
                continue;
            }
            SocialLogger.info("cm", "NetworkDispatcher got request " + iRequest.getRequestId());
            try {
                if (iRequest.isCanceled()) {
                    SocialLogger.info("cm", "NetworkDispatcher request canceled " + iRequest.getRequestId());
                    iRequest.onFinish();
                } else if (iRequest.canRetry()) {
                    // When sendMessage returns true the request goes to retry and reaches this
                    // queue again after the sender's retry tick. When it returns false nothing
                    // more is done here.
                    if (iRequest.sendMessage()) {
                        SocialLogger.info("cm",
                                "NetworkDispatcher retry " + iRequest.getRequestId());
                        iRequest.retry();
                    }
                } else {
                    SocialLogger.info("cm", "NetworkDispatcher request " + iRequest.getRequestId() + "out of time or out of retry count :" + iRequest.getTryCount());
                    iRequest.onFail(null);
                }
            } catch (Exception e2) {
                SocialLogger.error("cm", e2);
                iRequest.onFail(null);
            }
        }
    }
}
