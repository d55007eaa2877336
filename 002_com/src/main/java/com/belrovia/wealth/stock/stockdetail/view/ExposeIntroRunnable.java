/*
 * Reports an exposure event when run, using an spm id and a parameter map fixed at construction.
 * Both go straight to SpmTracker.expose under the monitor biz code, with the runnable itself as
 * the tracked object.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class ExposeIntroRunnable implements Runnable {
    final Map params;
    final String spmId;
    final AFWStockDetailHSIntroView view;

    ExposeIntroRunnable(AFWStockDetailHSIntroView view,
                        String spmId,
                        Map params) {
        this.view = view;
        this.spmId = spmId;
        this.params = params;
    }

    @Override
    public final void run() {
        SpmTracker.expose(this, spmId, Constants.MONITOR_BIZ_CODE, params);
    }
}
