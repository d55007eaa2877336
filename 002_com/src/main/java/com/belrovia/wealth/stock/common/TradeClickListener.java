/*
 * Switches the title bar to the trade tab. The listener gets "trade" first, then qbSelected is
 * cleared and the colors are updated even when there is no listener. Unlike qbBtnClick,
 * notification comes before the state change.
 */
package com.belrovia.wealth.stock.common;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

final class TradeClickListener implements View.OnClickListener {
    final StockTitleBar titleBar;

    TradeClickListener(StockTitleBar stockTitleBar) {
        this.titleBar = stockTitleBar;
    }

    public final void onClick(View view) {
        if (this.titleBar.listener != null) {
            this.titleBar.listener.onTabSelected("trade");
        }
        this.titleBar.qbSelected = false;
        this.titleBar.updateButtonColors();
        SpmTracker.click(this, "SJS64.b1468.c2502.d3431", Constants.MONITOR_BIZ_CODE);

    }
}
