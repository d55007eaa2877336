/*
 * Task that, when run, logs a notify entry and calls doNotifyDataSetChange on the index fund
 * view's refresh manager, reading that manager at run time, not at construction.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class IndexFundNotifyRunnable implements Runnable {

    private final AFWStockDetailIndexFundView view;

    IndexFundNotifyRunnable(AFWStockDetailIndexFundView afwstockdetailindexfundview) {
        view = afwstockdetailindexfundview;
    }

    @Override
    public final void run() {
        Logger.logDebug("AFWStockDetailIndexFundView", "[stock_detail_fundindex]", "C_notify: AFWStockDetailIndexFundView");
        view.mTransformerRefreshManager.doNotifyDataSetChange();
    }
}
