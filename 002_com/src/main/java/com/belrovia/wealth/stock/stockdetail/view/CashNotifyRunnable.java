/*
 * Logs a debug line, then rebinds the cash view to the holder captured at construction; the holder
 * is the one passed in, not looked up at run time.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class CashNotifyRunnable implements Runnable {
    final CashViewHolder cashHolder;

    final AFWStockDetailCashView cashView;

    CashNotifyRunnable(AFWStockDetailCashView view, CashViewHolder holder) {
        this.cashView = view;
        this.cashHolder = holder;
    }

    @Override
    public final void run() {
        Logger.logDebug("AFWStockDetailCashView", "[stock_detail_fundflow]", "C_notify: AFWStockDetailCashView");
        this.cashView.bindViewHolder(this.cashHolder);
    }
}
