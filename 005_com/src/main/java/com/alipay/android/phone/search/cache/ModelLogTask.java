/*
 * Runnable that writes the name and business id of each model in the given list to the debug log,
 * so getGroupModels can log its copy off the calling thread.
 */
package com.alipay.android.phone.search.cache;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

final class ModelLogTask implements Runnable {
    final ServerSearchCache owner;

    private final List models;

    ModelLogTask(ServerSearchCache serverSearchCache, List list) {
        this.owner = serverSearchCache;
        this.models = list;
    }

    @Override
    public final void run() {
        for (GlobalSearchModel m : (List<GlobalSearchModel>) this.models) {
            LogCatLog.d("search", "model:" + m.name + " biz:" + m.bizId);
        }
    }
}
