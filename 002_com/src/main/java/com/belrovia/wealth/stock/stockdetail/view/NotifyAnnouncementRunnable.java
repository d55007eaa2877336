/*
 * Logs a notify message under the bulletin tag, then calls doNotifyDataSetChange on the
 * announcement view's mTransformerRefreshManager; it holds only that view.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class NotifyAnnouncementRunnable implements Runnable {
    final AFWStockDetailAnnouncementView view;

    NotifyAnnouncementRunnable(AFWStockDetailAnnouncementView view) {
        this.view = view;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailAnnouncementView", "[stock_detail_bulletin]", "C_notify: AFWStockDetailAnnouncementView");
        this.view.mTransformerRefreshManager.doNotifyDataSetChange();
    }
}
