/*
 * Passes database open and close events to the native searcher on behalf of
 * LocalSearchServiceImpl. On closing, it forwards the database path and name to the service's
 * closeHook. On opening, once the searcher is ready, it hands the database's path, name and live
 * connection to the searcher; when a password is set it also passes the password and WAL flag.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.text.TextUtils;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.mobilesearch.biz.OnDbStateChangedListener;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.mobile.common.logging.LogCatLog;

final class DbStateListener implements OnDbStateChangedListener {
    final LocalSearchServiceImpl service;

    DbStateListener(LocalSearchServiceImpl service2) {
        service = service2;
    }


    public final void onDbClosing(SqliteDbModel dbModel) {
        service.closeHook(dbModel.getDbPath(), dbModel.getDbName());
    }


    public final void onDbOpening(SqliteDbModel dbList) {
        // If the searcher cannot be initialised, the database is not added and nothing is logged
        // here.
        if (service.ensureSearcherReady()) {
            if (TextUtils.isEmpty(dbList.getPassword())) {
                LogCatLog.i("search", "search sdk init : " + dbList.getDbName());
                SearchImpl.getSearcher().addDB(dbList.getDbPath(), dbList.getDbName(), dbList.getDbConnection());
                return;
            }
            LogCatLog.i("search", "search sdk init encrypt db : " + dbList.getDbName());
            SearchImpl.getSearcher().addDB(dbList.getDbPath(), dbList.getDbName(), dbList.getDbConnection(), dbList.getPassword(), dbList.useWAL());
        }
    }
}
