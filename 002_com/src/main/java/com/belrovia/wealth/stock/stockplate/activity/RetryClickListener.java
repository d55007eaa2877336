/*
 * Handles the retry button on the loading view: it switches the view to another loading state and
 * reloads all data without setting pullDownRefreshing, so PageStateListener skips its refresh
 * handling.
 */
package com.belrovia.wealth.stock.stockplate.activity;

import android.view.View;

import com.belrovia.wealth.transformer.core.TransformerEngine;

final class RetryClickListener implements View.OnClickListener {
    final MarketTrendDetailActivity activity;

    RetryClickListener(MarketTrendDetailActivity marketTrendDetailActivity) {
        this.activity = marketTrendDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadingView.showState(3);
        TransformerEngine.INSTANCE.refreshAll(activity.tagIdentity);
    }
}
