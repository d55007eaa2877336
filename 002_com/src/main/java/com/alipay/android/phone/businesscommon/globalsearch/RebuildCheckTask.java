/*
 * Delayed check that looks for search results containing empty primary keys and triggers table
 * rescans. For each result whose row-id list holds an empty or null key, it queues a NoPkeyTask
 * for the index. At most once an hour per table name, it also asks the searcher to rescan that
 * table and records the time under "rebuild-" plus the table name.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.text.TextUtils;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.logtask.NoPkeyTask;

import java.util.List;

final class RebuildCheckTask extends AsyncTaskBase {
    final List results;
    final String indexName;
    final LocalSearchServiceImpl service;

    RebuildCheckTask(LocalSearchServiceImpl service2, List indexResults, String indexKey) {
        service = service2;
        results = indexResults;
        indexName = indexKey;
    }


    @Override
    protected final void doInBackground() {
        for (IndexResult indexResult : (List<IndexResult>) results) {
            boolean noPkey = false;
            for (Object pkey : indexResult.getRowIdList()) {
                if (TextUtils.isEmpty((String) pkey)) {
                    noPkey = true;
                    break;
                }
            }
            if (noPkey) {
                String monitorId = indexName;
                ThreadHandler.getInstance().addMonitorTask(new NoPkeyTask(monitorId));
                // The key uses only the table name, so equal table names in different databases
                // share one timer.
                String checkKey = String.format("rebuild-%s", new Object[]{indexResult.getTableName()});
                long checkTime = com.alipay.android.phone.globalsearch.util.SearchUtils.getLastTime(checkKey);
                long now = System.currentTimeMillis();
                int rebuildTabelCheckFreq = 60 * 60 * 1000;
                // With 60 * 60 * 1000 ms between scans, a table last recorded 3,000,000 ms ago is
                // skipped, and one recorded 3,600,000 ms or more ago is rescanned.
                if (now - checkTime >= ((long) rebuildTabelCheckFreq)) {
                    SearchImpl.getSearcher().scanTable(indexResult.getDbName(), indexResult.getTableName(), indexName);
                    com.alipay.android.phone.globalsearch.util.SearchUtils.recordTime(checkKey);
                }
            }
        }
    }

    @Override
    protected final void onException(Exception e) {
    }
}
