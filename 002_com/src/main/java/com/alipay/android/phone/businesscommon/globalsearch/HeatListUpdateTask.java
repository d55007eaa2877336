/*
 * Runnable that records usage of several search items for the current user in UseHeatDb. Once the
 * searcher is ready, it hashes each model's "indexFor"-prefixed index name through the searcher
 * and stores that hash with the model's primary key. The user ID and application context are read
 * once per run.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.app.Application;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.globalsearch.heat.UseHeatDb;
import com.alipay.android.phone.mobilesearch.model.HeatModel;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.List;

final class HeatListUpdateTask implements Runnable {
    final List models;
    final LocalSearchServiceImpl service;

    HeatListUpdateTask(LocalSearchServiceImpl service2, List list) {
        service = service2;
        models = list;
    }


    public final void run() {
        if (service.ensureSearcherReady()) {
            String userId = SearchUtils.getUserIdOrNologin();
            Application applicationContext = AlipayApplication.getInstance().getApplicationContext();
            // The raw list must hold only HeatModel elements, or the loop's cast throws
            // ClassCastException.
            for (HeatModel model : (List<HeatModel>) models) {
                int hashStringArray = SearchImpl.getSearcher().hashStringArray(new String[]{"indexFor" + model.indexName()}, 0);
                UseHeatDb.getInstance(applicationContext, userId).recordUse(hashStringArray, model.getPkey());
            }
        }
    }
}
