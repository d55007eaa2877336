/*
 * Measures milliseconds since start(); before start() is called, startTime is 0, so it returns the
 * full epoch time.
 */
package com.alipay.mobile.scan.arplatform.app.autotest;

public class FrameTimeClock {

    private long startTime;

    public long getCurrentFrameTime() {
        return System.currentTimeMillis() - startTime;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }
}
