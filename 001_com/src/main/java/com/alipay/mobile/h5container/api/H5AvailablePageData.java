package com.alipay.mobile.h5container.api;

/**
 * Counts the requests a page has sent through the gateway and not yet seen answered, and when
 * the last of them started and ended.
 */
public class H5AvailablePageData {
    private int pendingRequests;
    private long lastReqStart;
    private long lastReqEnd;

    /** A request of the page starts. */
    public synchronized void reportReqStart() {
        pendingRequests++;
        lastReqStart = System.currentTimeMillis();
    }

    /** A request of the page has ended; never counts below zero. */
    public synchronized void reportReqEnd() {
        if (pendingRequests > 0) {
            pendingRequests--;
        }
        lastReqEnd = System.currentTimeMillis();
    }
}
