/*
 * Task that records an exposure for one tool in the detail toolbox: it takes the toolbox's SPM
 * parameters, adds the tool's name under the "tool" key and reports them with a fixed SPM id.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.secuprod.biz.service.gw.stock.model.StockToolItemPB;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class ToolExposeRunnable implements Runnable {

    private final AFWDetailToolBoxView toolBox;
    private final StockToolItemPB tool;

    ToolExposeRunnable(AFWDetailToolBoxView afwdetailtoolboxview, StockToolItemPB stocktoolitempb) {
        toolBox = afwdetailtoolboxview;
        tool = stocktoolitempb;
    }

    @Override
    public final void run() {
        Map params = SpmTrackerUtils.getSpmParams(toolBox.detailsDataBase, toolBox.mTemplateTag);
        // Written into the map returned for this call, replacing any existing "tool" entry.
        params.put("tool", tool.name);
        SpmTracker.expose(this, "SJS64.P2467.c3781.d9479", Constants.MONITOR_BIZ_CODE, params);
    }
}
