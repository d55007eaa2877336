/*
 * Reports an exposure event for the five-day chart tab. It builds tracking parameters from the
 * view's stock details and template tag, tags the tab as FiveShare, and sends them with the same
 * spm id that FullScreenGestureListener uses for its click.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class ExposeFiveShareRunnable implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingView view;

    ExposeFiveShareRunnable(AFWStockDetailFiveDaysTimeSharingView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        Map<String, String> params = SpmTrackerUtils.getSpmParams(view.stockDetails,
                                                                  view.mTemplateTag);
        params.put("tab_name", "FiveShare");
        SpmTracker.expose(this, "SJS64.P2467.c3778.d5712", Constants.MONITOR_BIZ_CODE, params);
    }
}
