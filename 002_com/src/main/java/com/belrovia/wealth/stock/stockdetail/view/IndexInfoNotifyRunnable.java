/*
 * Task that, when run, logs a notify entry and calls doNotifyDataSetChange on the index info
 * view's refresh manager, reading that manager at run time.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class IndexInfoNotifyRunnable implements Runnable {

    private final AFWStockDetailIndexInfoView view;

    IndexInfoNotifyRunnable(AFWStockDetailIndexInfoView afwstockdetailindexinfoview) {
        view = afwstockdetailindexinfoview;
    }

    @Override
    public final void run() {
        Logger.logDebug("AFWStockDetailIndexInfoView", "[stock_detail_material]", "C_notify: AFWStockDetailIndexInfoView");
        view.mTransformerRefreshManager.doNotifyDataSetChange();
    }
}
