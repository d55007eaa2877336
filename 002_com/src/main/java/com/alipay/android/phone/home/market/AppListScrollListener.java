/*
 * Keeps the top segment bar in step with the apps list while it scrolls, by passing the activity's
 * data helper, list and segment views to AppTypeSegmentUtil on each scroll callback.
 */
package com.alipay.android.phone.home.market;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;

import com.alipay.android.phone.home.market.util.AppTypeSegmentUtil;

final class AppListScrollListener extends OnScrollListener {
    final AppMarketActivity activity;

    AppListScrollListener(AppMarketActivity appMarketActivity) {
        this.activity = appMarketActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scroll callbacks can come before the data helper or the list exists, so syncing waits
        // until both are set. The segment views are passed as they are.
        if (this.activity.dataHelper != null && this.activity.appsRecyclerView != null) {
            AppTypeSegmentUtil.syncSegmentWithScroll(this.activity.dataHelper, this.activity.appsRecyclerView, this.activity.topSegmentLayout, this.activity.topSegment);
        }
    }
}
