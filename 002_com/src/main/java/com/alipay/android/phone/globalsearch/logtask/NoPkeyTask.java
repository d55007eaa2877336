/*
 * Reports a missing primary key for an index to the monitor logger, at most once an hour per
 * index.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.globalsearch.util.ReportTimeStore;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public final class NoPkeyTask implements Runnable {
    final String index;

    public NoPkeyTask(String index) {
        this.index = index;
    }

    public void run() {
        // The key depends on the index, e.g. index contacts gives no-pkey-contacts, so each index
        // is throttled separately.
        String lastRecordTimeKey = String.format("no-pkey-%s", new Object[]{this.index});
        long lastTime = ReportTimeStore.getLastTime(lastRecordTimeKey);
        // 3600000 ms is one hour. The time is stored before the report call, so a report that
        // throws still blocks retries for that hour.
        if (System.currentTimeMillis() - lastTime >= 3600000) {
            ReportTimeStore.recordTime(lastRecordTimeKey);
            Map<String, String> param = new HashMap();
            param.put("index", this.index);
            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_GLOBALSEARCH", "BIZ_GLOBALSEARCH_NO_PKEY", "1", param);
        }
    }
}
