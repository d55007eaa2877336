/*
 * Reports a failed scan of one index, database and table to the monitor logger, at most once per
 * 24 hours for each combination.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.globalsearch.util.ReportTimeStore;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public final class ScanFailTask implements Runnable {
    final String indexName;
    final String dbName;
    final String tableName;

    public ScanFailTask(String indexName, String dbName, String tableName) {
        this.indexName = indexName;
        this.dbName = dbName;
        this.tableName = tableName;
    }

    public void run() {
        // Each triple has its own key, e.g. idx, main and t1 give scan-fail-idx-main-t1.
        String lastRecordTimeKey = String.format("scan-fail-%s-%s-%s", new Object[]{this.indexName, this.dbName, this.tableName});
        long lastTime = ReportTimeStore.getLastTime(lastRecordTimeKey);
        // 86400000 ms is 24 hours. The time is recorded only after the report call returns, so if
        // that call throws, the next run reports again.
        if (System.currentTimeMillis() - lastTime >= 86400000) {
            Map<String, String> param = new HashMap();
            param.put("indexName", this.indexName);
            param.put("dbName", this.dbName);
            param.put("tableName", this.tableName);
            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_GLOBALSEARCH", "BIZ_GLOBALSEARCH_SCAN_FAILED", "1", param);
            ReportTimeStore.recordTime(lastRecordTimeKey);
        }
    }
}
