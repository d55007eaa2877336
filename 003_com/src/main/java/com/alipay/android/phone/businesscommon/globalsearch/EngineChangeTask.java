/*
 * Runnable that calls the database model's engine-changed listener when run, at most once per
 * database name as tracked by SearchTableRegistry.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.search.SearchTableRegistry;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;

final class EngineChangeTask implements Runnable {
    final SqliteDbModel dbModel;
    final LocalSearchServiceImpl service;

    EngineChangeTask(LocalSearchServiceImpl service, SqliteDbModel dbModel) {
        this.service = service;
        this.dbModel = dbModel;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

	@Override
	public final void run() {
		if (SearchTableRegistry.isIndexRebuilt(dbModel.getDbName())) {
			return;
		}

		// The name is marked before the listener runs. A listener that throws therefore still
		// leaves the database counted as rebuilt, and later tasks for that name return at once.
		SearchTableRegistry.markIndexRebuilt(dbModel.getDbName());

		// The listener must be non-null. init only schedules this task after checking that it is
		// set.
		dbModel.getEngineChangedListener().onEngineChanged();
	}
}
