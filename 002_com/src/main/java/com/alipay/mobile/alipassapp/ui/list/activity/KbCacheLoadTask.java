/*
 * Background task started by onCreate that shows a cached current-list result before the network
 * answers. The cache counts as usable when any of the expire, nearby or other lists is non-null.
 * It always ends with locate(fromCache), so after a shown cache the request runs quiet and without
 * RPC cache.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 
 * 列表渲染优化：读缓存 
 *
 */
final class KbCacheLoadTask implements Runnable {
    final KbBaseListActivity activity;
    
    KbCacheLoadTask(KbBaseListActivity activity) {
        this.activity = activity;
    }
    
    public final void run() {
        boolean fromCache = false;
        if (activity.isCurrentList()) {
            // load from cache
            SimplePassListResult cachedResult = (SimplePassListResult) PassCache.getInstance().listCache.getPassList();
            boolean isFresh = cachedResult != null && 
                    (cachedResult.expirePassList != null || cachedResult.nearbyPassList != null || cachedResult.otherPassList != null);
            if (isFresh) {
                fromCache = true;
                LoggerFactory.getTraceLogger().debug(KbBaseListActivity.TAG, "List cache is loaded...");
                // Copying the flag means the first network request sends the cached list's
                // updateFlag.
                activity.updateFlag = cachedResult.updateFlag;
                activity.refreshList(cachedResult, fromCache);
                // fromCache true tags the first render as coming from cache.
                activity.performanceMonitorLogEnd(true);
            }
        }
        activity.locate(fromCache);     
    }
    
}
