/*
 * Reports an exposure event for the time-sharing tab. It uses the stock's spm parameters plus
 * tab_name "sharing", with the same spm id that FullScreenGestureListener2 reports on click.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class SpmExposeRunnable implements Runnable {
    final AFWStockDetailTimeSharingView timeSharingView;

    SpmExposeRunnable(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
    }

    public final void run() {
        Map<String, String> spmIdParams = SpmTrackerUtils.getSpmParams(this.timeSharingView.stockDetails, this.timeSharingView.mTemplateTag);
        spmIdParams.put("tab_name", "sharing");
        SpmTracker.expose(this, "SJS64.P2467.c3778.d5712", Constants.MONITOR_BIZ_CODE, spmIdParams);
    }
}
