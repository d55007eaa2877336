/*
 * Drives the detail page's pull-to-refresh. It blocks the gesture while a cell disables scrolling
 * and inflates the header layout that matches the host app. It then starts a reload of every cell
 * through the Transformer engine, and PageStateListener finishes the refresh when that load ends.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.view.LayoutInflater;

import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.belrovia.wealth.stockcommon.R;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.transformer.core.TransformerEngine;

final class PullRefreshListener implements APPullRefreshView.RefreshListener {
    final StockDetailActivity activity;

    PullRefreshListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean canRefresh() {
        // A cell that has taken over scrolling also blocks the pull gesture.
        return !activity.listView.mCellRequestDisableScroll;
    }

    @Override
    public final APOverView getOverView() {
        int layoutRes;
        LayoutInflater from = LayoutInflater.from(activity);
        if (StockCompat.isAlipay()) {
            layoutRes = R.layout.pull_to_refresh_header_vertical_local_alipay;
        } else {
            layoutRes = R.layout.pull_to_refresh_header_vertical_local_wealth;
        }
        // The inflated header is also stored on the activity so it can be reached outside this
        // listener.
        activity.overView = (APOverView) from.inflate(layoutRes, null);
        return activity.overView;
    }

    @Override
    public final void onRefresh() {
        // Set before refreshAll so that PageStateListener treats the next all-data callback as the
        // end of this refresh.
        activity.groupsExpanded = true;
        TransformerEngine.INSTANCE.refreshAll(activity.tagIdentity);
    }
}
