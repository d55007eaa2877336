/*
 * Selects the quote tab through StockTitleBar.qbBtnClick, which sets the state, updates the colors
 * and notifies the listener with "qinfo". It then records the click for tracking.
 */
package com.belrovia.wealth.stock.common;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

final class QbClickListener implements View.OnClickListener {
    final StockTitleBar titleBar;

    QbClickListener(StockTitleBar stockTitleBar) {
        this.titleBar = stockTitleBar;
    }

    public final void onClick(View view) {
        this.titleBar.qbBtnClick();
        SpmTracker.click(this, "SJS64.b1468.c2502.d3430", Constants.MONITOR_BIZ_CODE);
    }
}
