/*
 * Background task that builds a table model from a category, database, table, primary-key column,
 * field list and search key. It then indexes that model through the searcher's encrypted-table
 * call and records it in SearchModelRegistry under the category. Unlike AddTableIndexTask, its
 * owner is a GlobalSearchServiceImp, it makes no searcher-ready check, and it passes no group name
 * to the index call.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.businesscommon.model.SearchModelRegistry;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.List;

final class EncryptedIndexTask extends AsyncTaskBase {
    final String groupName;
    final String dbName;
    final String tableName;
    final String pkName;
    final List fields;
    final String searchKey;
    final GlobalSearchServiceImp service;

    EncryptedIndexTask(GlobalSearchServiceImp service2, String category, String db, String table, String pk, List f, String queryKey) {
        service = service2;
        groupName = category;
        tableName = table;
        pkName = pk;
        dbName = db;
        fields = f;
        searchKey = queryKey;
    }


    @Override
    protected final void doInBackground() {
        final SqliteTableModel tbl = GlobalSearchServiceImp.buildTableModel(groupName, dbName, tableName, pkName, fields, fields, searchKey);
        SearchImpl.getSearcher().addIndexForTableWithEncrypted("indexFor" + tbl.getIndexName(), tbl);//向索引中加表
        SearchModelRegistry.registerTable(groupName, tbl);
    }

    @Override
    protected final void onException(Exception e) {
    }
}
