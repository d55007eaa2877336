/*
 * Connects a pull-to-refresh view to the fragment's H5 page. A pull is allowed only while the web
 * view sits at its top. Each call inflates a fresh header view and stores it on the fragment. A
 * refresh is sent to the page as a bridge event, or ended at once when there is no bridge.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.view.LayoutInflater;

import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView.RefreshListener;
import com.belrovia.wealth.stockcommon.R;
import com.belrovia.wealth.stockcommon.utils.StockCompat;
import com.belrovia.wealth.uiwidget.OverViewInterface;

final class ChanceFragmentPullRefreshListener implements RefreshListener {
    final ChanceFragment fragment;

    ChanceFragmentPullRefreshListener(ChanceFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean canRefresh() {
        // Any scroll offset above zero blocks the pull, so the gesture scrolls the page instead.
        return this.fragment.h5Page.getWebView().getScrollY() == 0;
    }

    public final APOverView getOverView() {
        int layoutRes;
        LayoutInflater layoutInflater = LayoutInflater.from(this.fragment.getActivity());
        if (StockCompat.isAlipay()) {
            // The layout depends on StockCompat.isAlipay(); the other build uses the second
            // layout.
            layoutRes = R.layout.pull_to_refresh_header_vertical_local_alipay;
        } else {
            layoutRes = R.layout.pull_to_refresh_header_vertical_local_wealth;
        }
        APOverView view = (APOverView) layoutInflater.inflate(layoutRes, null);
        this.fragment.overView = view;
        // The freshly inflated header has its time label dismissed when it implements
        // OverViewInterface.
        if (!(this.fragment.overView == null || !(this.fragment.overView instanceof OverViewInterface))) {
            ((OverViewInterface) this.fragment.overView).dismissTime();
        }
        return view;
    }

    public final void onRefresh() {
        if (this.fragment.h5Page.getBridge() != null) {
            this.fragment.h5Page.getBridge().sendToWeb("firePullToRefresh", null, null);
        } else {
            // Without a bridge nothing else ends the refresh, so it is finished here and the
            // header does not stay open.
            this.fragment.refreshLayout.refreshFinished();
        }
    }
}
