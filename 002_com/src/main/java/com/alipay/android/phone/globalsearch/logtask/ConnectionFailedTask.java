/*
 * Sends one monitor count under BIZ_GLOBALSEARCH_CONNECTION_FAILED with the database name as its
 * only parameter. There is no throttling, so each run produces a separate report.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public final class ConnectionFailedTask implements Runnable {
    final String dbName;

    public ConnectionFailedTask(String dbName) {
        this.dbName = dbName;
    }

    public void run() {
        Map<String, String> params = new HashMap();
        params.put("dbName", dbName);
        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_GLOBALSEARCH", "BIZ_GLOBALSEARCH_CONNECTION_FAILED", "1", params);
    }
}
