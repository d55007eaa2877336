/*
 * Worker thread that takes non-direct requests from the upload queue and uploads their resources.
 * It then moves each uploaded request to the send queue for the NetworkDispatcher. A failed upload
 * goes to retry, and a request that can no longer retry, or that throws, gets onFail(null). It
 * quits in the same way as NetworkDispatcher, with a volatile flag plus an interrupt.
 */
package com.alipay.mobile.socialcommonsdk.api.sender;

import android.os.Process;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.sender.request.IRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ResourceUploadDispatcher extends Thread {
    private volatile boolean quitRequested = false;
    /**
     * The sender's send queue. Requests are only added here, never taken, so upload and send stay
     * strictly ordered for each request.
     */
    private final BlockingQueue sendQueue;
    /**
     * The sender's upload queue, drained only by this thread.
     */
    private final BlockingQueue uploadQueue;

    public ResourceUploadDispatcher(LinkedBlockingQueue linkedBlockingQueue, LinkedBlockingQueue linkedBlockingQueue2) {
        this.uploadQueue = linkedBlockingQueue;
        this.sendQueue = linkedBlockingQueue2;
        setName("chatResourceUploadDispatcher");
    }

    /**
     * The interrupt wakes a blocked take, and the flag makes the loop return instead of waiting
     * again.
     */
    public void quit() {
        this.quitRequested = true;
        interrupt();
    }

    @Override
    public void run() {
        // 10 is Android's background thread priority, so uploads yield to the UI thread.
        Process.setThreadPriority(10);
        while (true) {
            SocialLogger.info("cm", "ResourceUploadDispatcher running");
            IRequest iRequest;
            try {
                iRequest = (IRequest) this.uploadQueue.take();
            } catch (InterruptedException e) {
                if (this.quitRequested) {
                    return;
                }
                continue;
            }
            SocialLogger.info("cm",
                    "ResourceUploadDispatcher got request " + iRequest.getRequestId());
            try {
                if (iRequest.isCanceled()) {
                    SocialLogger.info("cm",
                            "ResourceUploadDispatcher request canceled " + iRequest.getRequestId());
                    iRequest.onFinish();
                } else if (iRequest.canRetry()) {
                    // A successful upload passes the request on to the send thread. A failed one
                    // goes through the sender's retry path and comes back through add to this
                    // queue after about five seconds.
                    if (iRequest.uploadResource()) {
                        this.sendQueue.add(iRequest);
                    } else {
                        SocialLogger.info("cm",
                                "ResourceUploadDispatcher retry " + iRequest.getRequestId());
                        iRequest.retry();
                    }
                } else {
                    SocialLogger.info("cm",
                            "NetworkDispatcher request out of retry count " + iRequest.getRequestId());
                    iRequest.onFail(null);
                }
            } catch (Exception e2) {
                SocialLogger.error("cm", "资源上传 Exception：");
                SocialLogger.error("cm", e2);
                iRequest.onFail(null);
            } catch (OutOfMemoryError e3) {
                SocialLogger.error("cm", "资源上传 内存溢出：");
                SocialLogger.error("cm", e3);
                iRequest.onFail(null);
            }
        }
    }
}
