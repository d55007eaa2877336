/*
 * Logs a debug line under the finance tag, then asks the finance view's mTransformerRefreshManager
 * to notify a data-set change, on whatever thread runs this runnable.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class FinanceNotifyRunnable implements Runnable {
    final AFWStockDetailFinanceView financeView;

    FinanceNotifyRunnable(AFWStockDetailFinanceView aFWStockDetailFinanceView) {
        this.financeView = aFWStockDetailFinanceView;
    }

    public final void run() {
        String str;
        String str2;
        String str3 = "AFWStockDetailFinanceView";
        str = "[stock_detail_finance]";
        str2 = "C_notify: AFWStockDetailFinanceView";
        Logger.logDebug(str3, str, str2);
        // The refresh manager is used without a null check, so it must be set before this runs.
        this.financeView.mTransformerRefreshManager.doNotifyDataSetChange();
    }
}
