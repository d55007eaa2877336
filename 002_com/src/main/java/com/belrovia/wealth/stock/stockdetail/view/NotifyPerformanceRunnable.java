/*
 * Logs a notify message under the performance tag, then calls doNotifyDataSetChange on the
 * achievement view's mTransformerRefreshManager; it holds only that view.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class NotifyPerformanceRunnable implements Runnable {
    final AFWStockDetailAchievementView view;

    NotifyPerformanceRunnable(AFWStockDetailAchievementView aView) {
        this.view = aView;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailAchievementView", "[stock_detail_performance]", "C_notify: AFWStockDetailAchievementView");
        this.view.mTransformerRefreshManager.doNotifyDataSetChange();
    }
}
