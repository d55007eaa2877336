/*
 * Handles a tap on the finance card. It reports a click event through SpmTracker, then routes the
 * report's actionUrl through SchemeUtils and traces it. It reads dataBase, mTemplateTag and
 * financeResult from the owning AFWStockDetailFinanceView at click time, so it always sees their
 * current values.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.util.Map;

final class FinanceClickListener implements OnClickListener {
    final AFWStockDetailFinanceView financeView;

    FinanceClickListener(AFWStockDetailFinanceView aFWStockDetailFinanceView) {
        this.financeView = aFWStockDetailFinanceView;
    }

    public final void onClick(View v) {
        Map spmMap = SpmTrackerUtils.getSpmParams(this.financeView.dataBase, this.financeView.mTemplateTag);
        SpmTracker.click(this, "SJS64.P2467.c3781.d19911", Constants.MONITOR_BIZ_CODE, spmMap);
        // financeResult must be non-null when a click arrives; its actionUrl is passed on
        // unchanged.
        String str = this.financeView.financeResult.actionUrl;
        SchemeUtils.process(str, "finance_report");
        LoggerFactory.getTraceLogger().debug("AFWStockDetailFinanceView", "finance_report_scheme: " + this.financeView.financeResult.actionUrl);
    }
}
