/*
 * Times the stages of an AR scan in static fields shared across the process. Each record method
 * stores the milliseconds since the previous checkpoint, then restarts the clock. Stage values
 * therefore depend on calls following the real stage order after reset(). recordOverallTimeCost
 * stores the final stage as renderTime and queues a PerfMonitorLogger with bizParams.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Calculate ar scan process time.
 */
public class PerfTimer {

    /**
     * startTime in current stage.
     */
    private static long startTime;

    /**
     * check point time(cost duration) in different stage.
     */
    static long renderTime;
    static long rpcTime;
    static long uploadImgTime;
    static long staticImgTime;
    static long localRecTime;
    static long  downloadTime;

    public static void recordDownloadTime(){
        downloadTime = System.currentTimeMillis() - startTime;
        startTime = System.currentTimeMillis();
    }

    public static void recordLocalRecTime(){
        localRecTime = System.currentTimeMillis() - startTime;
        startTime = System.currentTimeMillis();
    }

    public static void recordOverallTimeCost(String bizParams){
        renderTime = System.currentTimeMillis() - startTime;
        startTime = System.currentTimeMillis();
        BackgroundExecutor.execute(new PerfMonitorLogger(bizParams));
    }

    public static void recordRpcTime(){
        rpcTime = System.currentTimeMillis() - startTime;
        startTime = System.currentTimeMillis();
    }

    public static void recordStaticImgTime(){
        staticImgTime = System.currentTimeMillis() - startTime;
        startTime = System.currentTimeMillis();
    }

    public static void recordUploadImgTime(){
        uploadImgTime = System.currentTimeMillis() - startTime;
        startTime = System.currentTimeMillis();
    }

    /**
     * Zeroes every duration, so stages skipped in a run read 0, and restarts the clock. For
     * example, reset at 1000 ms, recordRpcTime at 1300 gives rpcTime 300, and recordUploadImgTime
     * at 1450 then gives 150.
     */
    public static void reset() {
        renderTime = 0;
        rpcTime = 0;
        uploadImgTime = 0;
        staticImgTime = 0;
        localRecTime = 0;
        downloadTime = 0;
        startTime = System.currentTimeMillis();
    }

}
