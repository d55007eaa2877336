/*
 * Forwards every scroll state change of the list to the engine under the page's tag and asks for
 * exposure when the list settles; onScroll is left empty.
 */
package com.belrovia.wealth.stock.stockplate.activity;

import android.widget.AbsListView;

import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.transformer.core.TransformerEngine;

final class ScrollStateListener implements AbsListView.OnScrollListener {
    final MarketTrendDetailActivity activity;

    ScrollStateListener(MarketTrendDetailActivity marketTrendDetailActivity) {
        this.activity = marketTrendDetailActivity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        Logger.logInfo("MarketTrendDetailActivity", "[stock]", new StringBuilder("onScrollStateChanged scrollState = ").append(i).toString());
        // The state is passed on for every change, including idle, before the exposure call below.
        TransformerEngine.INSTANCE.setScrollState(activity.tagIdentity, i);
        // Exposure is computed only when the list comes to rest, not while it is moving.
        if (i == SCROLL_STATE_IDLE) {
            Logger.logInfo("MarketTrendDetailActivity", "[stock]", "onScrollStateChanged SCROLL_STATE_IDLE");
            // Offset 0 is passed, matching the other exposure calls in this package.
            TransformerEngine.INSTANCE.doExposure(activity.tagIdentity, 0);
        }
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }
}
