/*
 * Forwards a data load result to the merchant dynamics activity's onDataLoaded when run, passing
 * the flag, list, hasMore, isRefresh and fromCache values in the order the constructor received
 * them.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import java.util.List;

/**
 *@ClassName:    MerchantRefreshRunnable
 *@Description:  异步回调数据加载结果
 */

final class MerchantRefreshRunnable implements Runnable {
    final boolean flag;

    final List items;

    final boolean hasMore;

    final boolean isRefresh;

    final boolean fromCache;

    final TMLifeMerchantDynamicsActivity_ activity;

    MerchantRefreshRunnable(TMLifeMerchantDynamicsActivity_ TMLifeMerchantDynamicsActivity_,
                         boolean bool, List list, boolean hasMore, boolean isRefresh, boolean fromCache) {
        this.activity = TMLifeMerchantDynamicsActivity_;
        this.flag = bool;
        this.items = list;
        this.hasMore = hasMore;
        this.isRefresh = isRefresh;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        // A finishing activity skips the callback, so a result that arrives after close is
        // dropped, whether it was fetched or read from cache.
        if (!this.activity.isFinishing()) {
            this.activity.onDataLoaded(flag, items, hasMore, isRefresh, fromCache);
        }
    }

}
