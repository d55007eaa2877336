/*
 * Runnable that, while the activity shows the current list, tries to render the cached pass list
 * before any network data arrives. It then calls locate on the activity in every case, passing
 * whether cached data was shown.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CacheLoadTask implements Runnable {
    @Override
    public final void run() {
        boolean hasCache = false;
        if (activity.isCurrentList()) {
            SimplePassListResult listData = PassCacheManager.getInstance().listCache.getList();
            if (listData != null) {
                // Cache counts only if at least one of the three lists is non-null; a result
                // object with all three null leaves hasCache false and nothing is rendered.
                if (listData.expirePassList != null || listData.nearbyPassList != null
                        || listData.otherPassList != null) {
                    hasCache = true;
                }
            }
            if (hasCache) {
                LoggerFactory.getTraceLogger().debug(KbBaseListActivity.TAG, "List cache is loaded...");
                activity.updateFlag = listData.updateFlag;
                activity.refreshList(listData, true);
                activity.performanceMonitorLogEnd(true);
            }
        }
        activity.locate(hasCache);
    }

    final KbBaseListActivity activity;

    CacheLoadTask(KbBaseListActivity activity) {
        this.activity = activity;
    }
}
