/*
 * Runnable that records one use of a search item for the current user. After making sure the
 * searcher is ready, it hashes "indexFor" plus the model's index name through the searcher, in the
 * same way HeatListUpdateTask does, so both store matching keys for an index. It then calls
 * recordUse on the user's UseHeatDb with that hash and the model's primary key.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.app.Application;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.globalsearch.heat.UseHeatDb;
import com.alipay.android.phone.mobilesearch.model.HeatModel;
import com.alipay.mobile.framework.AlipayApplication;

final class HeatUpdateTask implements Runnable {
    final HeatModel model;
    final LocalSearchServiceImpl service;

    HeatUpdateTask(LocalSearchServiceImpl service2, HeatModel m) {
        service = service2;
        model = m;
    }


    public final void run() {
        if (service.ensureSearcherReady()) {
            String userId = SearchUtils.getUserIdOrNologin();
            Application applicationContext = AlipayApplication.getInstance().getApplicationContext();
            int hashStringArray = SearchImpl.getSearcher().hashStringArray(new String[]{"indexFor" + model.indexName()}, 0);
            UseHeatDb.getInstance(applicationContext, userId).recordUse(hashStringArray, model.getPkey());
        }
    }
}
