/*
 * Runnable that sends an SPM exposure under the same SPM id KLineGestureHandler uses for its
 * click. It keeps the parameter map by reference, so changes made to the map before run are
 * included.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class KLineSpmExposeTask implements Runnable {
    final Map mkMktParams;
    final AFWStockDetailKLineView klineDetailView;

    KLineSpmExposeTask(AFWStockDetailKLineView aFWStockDetailKLineView, Map map) {
        this.klineDetailView = aFWStockDetailKLineView;
        this.mkMktParams = map;
    }

    public final void run() {
        SpmTracker.expose(this, "SJS64.P2467.c3778.d5712", Constants.MONITOR_BIZ_CODE, this.mkMktParams);
    }
}
