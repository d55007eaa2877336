/*
 * Logs a debug line under the shareholder tag, then asks the equity view's
 * mTransformerRefreshManager to notify a data-set change, on whatever thread runs this runnable.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class EquityNotifyRunnable implements Runnable {
    final AFWStockDetailEquityView equityView;

    EquityNotifyRunnable(AFWStockDetailEquityView aFWStockDetailEquityView) {
        this.equityView = aFWStockDetailEquityView;
    }

    public final void run() {
        String str;
        String str2;
        String str3 = "AFWStockDetailEquityView";
        str = "[stock_detail_shareholder]";
        str2 = "C_notify: AFWStockDetailEquityView";
        Logger.logDebug(str3, str, str2);
        // The refresh manager is used without a null check, so it must be set before this runs.
        this.equityView.mTransformerRefreshManager.doNotifyDataSetChange();
    }
}
