/*
 * Delivers a page of loaded home list data to the home activity's onDataLoaded when run, together
 * with the loading flag, hasMore and isRefresh. Nothing is delivered once the activity is
 * finishing, so a list fetched late cannot touch a closing page.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import java.util.List;

/**
 *@ClassName:    HomeRefreshDataRunnable
 *@Description:  异步页面刷新数据
 */

final class HomeRefreshDataRunnable implements Runnable {
    final boolean loading;
    final List items;
    final boolean hasMore;
    final boolean isRefresh;

    final TMLifeHomeActivity_ activity;

    HomeRefreshDataRunnable(TMLifeHomeActivity_ pactivity, boolean ploading, List pitems, 
                            boolean phasMore, boolean pisRefresh) {
        this.activity = pactivity;
        this.loading = ploading;
        this.items = pitems;
        this.hasMore = phasMore;
        this.isRefresh = pisRefresh;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing() ) {
            this.activity.onDataLoaded(this.loading, this.items, this.hasMore, this.isRefresh);
        }
    }

}
