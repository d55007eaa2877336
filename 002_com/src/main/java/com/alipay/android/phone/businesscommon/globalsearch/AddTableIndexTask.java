/*
 * Background task that adds one SQLite table to the native search index under a category. It first
 * has the owning service make the searcher ready. Only when both the category and the table's own
 * index name are non-empty does it add an index keyed "indexFor" plus the table's index name, in
 * the category's group. It then records the table in SearchModelRegistry, where writeTableData
 * later looks it up.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.text.TextUtils;

import com.alibaba.android.babylon.index.SearchCache;
import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.businesscommon.model.SearchModelRegistry;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.common.logging.LogCatLog;

final class AddTableIndexTask extends AsyncTaskBase {
    final SqliteTableModel tableModel;
    final String indexName;
    final LocalSearchServiceImpl service;

    AddTableIndexTask(LocalSearchServiceImpl service2, SqliteTableModel tbl, String category) {
        service = service2;
        tableModel = tbl;
        indexName = category;
    }


    @Override
    protected final void doInBackground() {
        LogCatLog.i("search", "add table index " + tableModel.getTableName());
        if (service.ensureSearcherReady()) {
            // A blank category or a table without an index name is skipped without logging, so the
            // table stays unregistered.
            if (!TextUtils.isEmpty(indexName) && !TextUtils.isEmpty(tableModel.getIndexName())) {
                final String groupName = SearchCache.getGroupName(indexName);
                SearchImpl.getSearcher().addIndexForTable("indexFor" + tableModel.getIndexName(), tableModel, groupName);
                SearchModelRegistry.registerTable(indexName, tableModel);
            }

        }
    }

    @Override
    protected final void onException(Exception e) {
    }
}
