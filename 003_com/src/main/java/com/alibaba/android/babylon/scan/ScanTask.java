/*
 * Describes one table to scan, starting with a retry budget of 9 and a 30000 ms interval that the
 * handler lengthens after failures.
 */
package com.alibaba.android.babylon.scan;

import com.alipay.android.hackbyte.ClassVerifier;

public final class ScanTask {
    public String dbName;
    public long lastScanTime;
    public int retryCount = 9;
    public String tableName;
    public int intervalMs = 30000;
    public String indexName;

    public ScanTask() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final String getKey() {
        return this.indexName + this.dbName + this.tableName;
    }
}
