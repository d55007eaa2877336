/*
 * Mutable record of one scan or clear job that ScanHandler and ScanManager read and update between
 * sweeps.
 */
package com.alibaba.android.babylon.index;

import java.util.List;

/**
 * Scan Task
 */
public final class ScanTask {

    public String path;
    public String index;
    /**
     * index db
     */
    public String db;
    /**
     * index table
     */
    public String table;

    public long lastScanTime;

    public int state;

    public int intervalMs;

    public List ids;

    boolean reported;

    int retryCount;

    private int failCount;

    boolean done;

    public String key(){
        return index +db+table;
    }

    public ScanTask() {
        reset();
    }

    /**
     * A 30000 ms interval with lastScanTime 0 makes a new SCAN task due on its first sweep.
     */
    public void reset() {
        this.intervalMs = 30000;
        this.retryCount = 0;
        this.lastScanTime = 0;
        this.failCount = 0;
        this.reported = false;
        this.done = false;
    }

    /**
     * Each failure fixes the retry interval at 60000 ms; the 31st failure marks the task done, so
     * the next flush removes it.
     */
    public void markFailed() {
        failCount += 1;
        intervalMs = 60000;
        if (failCount > 30) {
            done = true;
        }
    }
}
