/*
 * When run, logs a notify line and then rebinds the intro view to its current introModel. Whatever
 * introModel holds at that moment is what gets bound, not the model that existed when the runnable
 * was created.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class NotifyIntroRunnable implements Runnable {
    final AFWStockDetailHSIntroView view;

    NotifyIntroRunnable(AFWStockDetailHSIntroView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        Logger.logDebug("AFWStockDetailHSIntroView", "[stock_detail_material]", "C_notify: AFWStockDetailHSIntroView");
        view.bindIntroModel(view.introModel);
    }
}
