/*
 * Applies a tap on a filter row. It reports the row's market type to the pop view's listener and
 * sends one click tracking event chosen by that type. It then clears isClicked on every row, sets
 * it on the tapped one and refreshes the adapter so the check mark moves.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stockcommon.constant.Constants;

class PortfolioOperationPopViewItemClickListener implements AdapterView.OnItemClickListener {
    final PortfolioOperationPopView popView;

    PortfolioOperationPopViewItemClickListener(PortfolioOperationPopView portfolioOperationPopView) {
        this.popView = portfolioOperationPopView;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The listener is told before tracking and selection change, and it receives the type
        // rather than the position, because rows for empty markets are left out and positions
        // shift.
        popView.mListener.onPortfolioOperationPopViewItemClicked(((PortfolioOperationPopItemModel) popView.mData.get(i)).type);
        if (((PortfolioOperationPopItemModel) popView.mData.get(i)).type == 1) {
            SpmTracker.click(this, "SJS64.b1896.c3848.d5855", Constants.MONITOR_BIZ_CODE);
        } else if (((PortfolioOperationPopItemModel) popView.mData.get(i)).type == 2) {
            SpmTracker.click(this, "SJS64.b1896.c3848.d5856", Constants.MONITOR_BIZ_CODE);
        } else if (((PortfolioOperationPopItemModel) popView.mData.get(i)).type == 3) {
            SpmTracker.click(this, "SJS64.b1896.c3848.d5857", Constants.MONITOR_BIZ_CODE);
        } else if (((PortfolioOperationPopItemModel) popView.mData.get(i)).type == 0) {
            SpmTracker.click(this, "SJS64.b1896.c3848.d18409", Constants.MONITOR_BIZ_CODE);
        } else {
            // A type outside 0 to 3 is only logged; the selection still moves to the tapped row.
            LoggerFactory.getTraceLogger().error("PortfolioOperationPopView", "click not match any type alert");
        }
        for (int j = 0; j < popView.mData.size(); j++) {
            ((PortfolioOperationPopItemModel) popView.mData.get(j)).isClicked = false;
        }
        ((PortfolioOperationPopItemModel) popView.mData.get(i)).isClicked = true;
        popView.mAdapter.notifyDataSetChanged();
    }
}
