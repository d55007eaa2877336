/*
 * Runnable built for one recent record and its search model that, when run, logs the stored signed
 * value beside the MD5 of the model's signed value, the raw signed value and the prime value. It
 * then queues deletion of the stored record by its prime key. Whether the record is deleted
 * depends only on the database being initialized, not on the logged values.
 */
package com.alipay.android.phone.globalsearch.datasource;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.storage.DbWriteQueue;
import com.alipay.android.phone.globalsearch.storage.RecentSearchDb;
import com.alipay.android.phone.globalsearch.storage.RecordDeleter;
import com.alipay.mobile.common.logging.LogCatLog;

final class RecentSignVerifier implements Runnable {
    final RecentModel recentModel;
    final GlobalSearchModel searchModel;
    final RecentDataSource outer;

    RecentSignVerifier(RecentDataSource outer, RecentModel recentModel, GlobalSearchModel rsModel) {
        super();
        this.outer = outer;
        this.recentModel = recentModel;
        this.searchModel = rsModel;
    }

    @Override
    public void run() {
        LogCatLog.e("searchRecent", String.format("recent verifySign--pkey:%s, model pkey:%s, source sign:%s, primeValue:%s",
                recentModel.signedValue, SearchHelper.md5(searchModel.recentModel.signedValue),
                searchModel.recentModel.signedValue, recentModel.primeValue));
        // When the recent database is not initialized nothing is deleted. Otherwise the deletion
        // is handed to the shared write queue as a RecordDeleter rather than run on this thread.
        if (RecentSearchDb.isInitialized()) {
            RecentSearchDb db = RecentSearchDb.getInstance();
            String primeKey = recentModel.primeKey;
            DbWriteQueue.getInstance().enqueue(new RecordDeleter(db, primeKey));
        }
    }
}
