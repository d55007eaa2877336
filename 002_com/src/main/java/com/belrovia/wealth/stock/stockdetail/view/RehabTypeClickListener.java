package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class RehabTypeClickListener implements View.OnClickListener {
    final AFWStockDetailKLineView this$0;

    RehabTypeClickListener(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.this$0 = aFWStockDetailKLineView;
    }

    /**
     * Uses the same tab_name mapping as the K-line tap, and logs only when klineType is set.
     */
    public final void onClick(View view) {
        Map fillSpmParams = SpmTrackerUtils.getSpmParams(this.this$0.stockDetail, this.this$0.mTemplateTag);
        if (this.this$0.klineType != null) {
            if ("DAY".equals(this.this$0.klineType)) {
                fillSpmParams.put("tab_name", "DK");
            } else if ("WEEK".equals(this.this$0.klineType)) {
                fillSpmParams.put("tab_name", "WK");
            } else if ("MONTH".equals(this.this$0.klineType)) {
                fillSpmParams.put("tab_name", "MK");
            }
            SpmTracker.click(this, "SJS64.P2467.c3778.d6755", Constants.MONITOR_BIZ_CODE, fillSpmParams);
        }
        // The static selection is shared by every instance. It is written before showRehabDialog
        // runs, so that call sees the new value.
        AFWStockDetailKLineView.sRehabSelected = this.this$0.lastRehabState;
        this.this$0.showRehabDialog();
    }
}
