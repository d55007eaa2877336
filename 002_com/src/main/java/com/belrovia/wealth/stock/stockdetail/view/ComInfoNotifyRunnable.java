/*
 * Logs a debug line and then asks the company-info view's mTransformerRefreshManager to run
 * doNotifyDataSetChange, giving the view that refresh in Runnable form.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ComInfoNotifyRunnable implements Runnable {

    final AFWStockDetailComInfoView comInfoView;

    ComInfoNotifyRunnable(AFWStockDetailComInfoView view) {
        this.comInfoView = view;
    }

    @Override
    public final void run() {
        Logger.logDebug("AFWStockDetailComInfo", "[stock_detail_material]", "C_notify: AFWStockDetailComInfo");
        this.comInfoView.mTransformerRefreshManager.doNotifyDataSetChange();
    }
}
