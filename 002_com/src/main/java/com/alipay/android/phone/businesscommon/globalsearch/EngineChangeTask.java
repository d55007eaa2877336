/*
 * Delayed background task that calls a database's engine-changed listener at most once per
 * database name. It checks SearchModelRegistry for the name and marks it before calling the
 * listener. A later task for the same name therefore does nothing, even if the first listener call
 * threw.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.businesscommon.model.SearchModelRegistry;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;

final class EngineChangeTask extends AsyncTaskBase {
    final SqliteDbModel dbModel;
    final LocalSearchServiceImpl service;

    EngineChangeTask(LocalSearchServiceImpl service2, SqliteDbModel model) {
        service = service2;
        dbModel = model;
    }


    @Override
    protected final void doInBackground() {
        if (!SearchModelRegistry.isEngineChangeHandled(dbModel.getDbName())) {
            SearchModelRegistry.markEngineChangeHandled(dbModel.getDbName());
            dbModel.getEngineChangedListener().onEngineChanged();
        }
    }

    @Override
    protected final void onException(Exception e) {
    }
}
