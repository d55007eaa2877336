/*
 * Ends a pull-to-refresh when the Transformer page reports that all its data was either received
 * or failed, then reports exposure. The activity's groupsExpanded flag, set by
 * PullRefreshListener.onRefresh, marks a refresh in progress. Page loads not started by a pull are
 * therefore ignored here.
 */
package com.belrovia.wealth.stock.stockdetail;

import com.belrovia.wealth.stock.stockdetail.listener.BaseTransformerPageStateListener;
import com.belrovia.wealth.transformer.core.TransformerEngine;

final class PageStateListener extends BaseTransformerPageStateListener {
    final StockDetailActivity activity;

    PageStateListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageAllDataFail() {
        // Both callbacks clear the flag, so a refresh is finished at most once even if both
        // outcomes arrive.
        if ((activity.pullRefreshView != null) && (activity.groupsExpanded)) {
            activity.pullRefreshView.refreshFinished();
            activity.groupsExpanded = false;
            TransformerEngine.INSTANCE.doExposure(activity.tagIdentity, 0, true);
        }
    }

    @Override
    public final void onPageAllDataReceived() {
        if ((activity.pullRefreshView != null) && activity.groupsExpanded) {
            activity.pullRefreshView.refreshFinished();
            activity.groupsExpanded = false;
            TransformerEngine.INSTANCE.doExposure(activity.tagIdentity, 0, true);
        }
    }
}
