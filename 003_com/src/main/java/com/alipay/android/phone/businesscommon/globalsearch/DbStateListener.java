/*
 * Forwards open and close events of a SqliteDbModel database to LocalSearchServiceImpl and the
 * shared searcher. Closing hands the database path and name to closeHook. Opening registers the
 * database with the searcher, but only once the searcher can be loaded.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.text.TextUtils;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.biz.OnDbStateChangedListener;
import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * Holds only the service it reports to. LocalSearchServiceImpl creates one instance and init
 * attaches it to each database it accepts.
 */
final class DbStateListener implements OnDbStateChangedListener {
    final LocalSearchServiceImpl service;
    DbStateListener(LocalSearchServiceImpl service) {
        this.service = service;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

	@Override
	public final void onDbClosing(SqliteDbModel dbModel) {
		service.closeHook(dbModel.getDbPath(), dbModel.getDbName());
	}

	@Override
	public final void onDbOpening(final SqliteDbModel dbModel) {
		// If the searcher cannot be loaded, for example because external storage is not mounted,
		// the database is not registered at all.
		if (!service.ensureSearcherLoaded()) {
			return;
		}

		// 向搜索器注册数据库
		if (TextUtils.isEmpty(dbModel.getPassword())) {
			LogCatLog.i("search", "search sdk init : " + dbModel.getDbName());
			SearchImpl.getSearcher().addDB(dbModel.getDbPath(), dbModel.getDbName(), dbModel.getDbConnection());
		} else {
			LogCatLog.i("search", "search sdk init encrypt db : " + dbModel.getDbName());
			SearchImpl.getSearcher().addDB(dbModel.getDbPath(), dbModel.getDbName(), dbModel.getDbConnection(),
					dbModel.getPassword(), dbModel.useWAL());
		}
	}
}
