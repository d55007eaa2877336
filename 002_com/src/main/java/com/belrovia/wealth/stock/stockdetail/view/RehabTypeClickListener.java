/*
 * Handles a click on the vertical K-line view's rehab control. If klineType is set, it sends an
 * SPM click tagged DK, WK or MK for DAY, WEEK or MONTH. It then copies lastRehabState into the
 * static sRehabSelected and opens the rehab dialog.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class RehabTypeClickListener implements View.OnClickListener {
    final AFWStockDetailKLineView klineDetailView;

    RehabTypeClickListener(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.klineDetailView = aFWStockDetailKLineView;
    }

    public final void onClick(View view) {
        Map fillSpmParams = SpmTrackerUtils.getSpmParams(this.klineDetailView.stockDetail, this.klineDetailView.mTemplateTag);
        // A null klineType skips tracking, but the dialog still opens; an unlisted type is tracked
        // without tab_name.
        if (this.klineDetailView.klineType != null) {
            if ("DAY".equals(this.klineDetailView.klineType)) {
                fillSpmParams.put("tab_name", "DK");
            } else if ("WEEK".equals(this.klineDetailView.klineType)) {
                fillSpmParams.put("tab_name", "WK");
            } else if ("MONTH".equals(this.klineDetailView.klineType)) {
                fillSpmParams.put("tab_name", "MK");
            }
            SpmTracker.click(this, "SJS64.P2467.c3778.d6755", Constants.MONITOR_BIZ_CODE, fillSpmParams);
        }
        // The static selection is shared by every instance. It is written before showRehabDialog
        // runs, so that call sees the new value.
        AFWStockDetailKLineView.sRehabSelected = this.klineDetailView.lastRehabState;
        this.klineDetailView.showRehabDialog();
    }
}
