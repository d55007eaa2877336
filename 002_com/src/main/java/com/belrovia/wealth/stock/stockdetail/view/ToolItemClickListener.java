/*
 * Click handler for one tool item in the detail tool box. It sends an SPM click with the item's
 * name as the tool parameter, opens the item's action URL after SchemeUtils.replaceUrl rewrites
 * it, and then logs the URL before rewriting.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.secuprod.biz.service.gw.stock.model.StockToolItemPB;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.util.Map;

final class ToolItemClickListener implements View.OnClickListener {
    final AFWDetailToolBoxView toolBoxView;
    final StockToolItemPB item;

    ToolItemClickListener(AFWDetailToolBoxView aFWDetailToolBoxView, StockToolItemPB stockToolItemPB) {
        this.toolBoxView = aFWDetailToolBoxView;
        this.item = stockToolItemPB;
    }

    public final void onClick(View view) {
        Map fillSpmParams = SpmTrackerUtils.getSpmParams(this.toolBoxView.detailsDataBase, this.toolBoxView.mTemplateTag);
        fillSpmParams.put("tool", this.item.name);
        SpmTracker.click(this, "SJS64.P2467.c3781.d9479", Constants.MONITOR_BIZ_CODE, fillSpmParams);
        // Tracking runs first, so the click is recorded even if opening the URL throws.
        AFWDetailToolBoxView.openUrl(SchemeUtils.replaceUrl(this.item.actionUrl));
        String str = "AFWDetailToolBoxView";
        LoggerFactory.getTraceLogger().debug(str, "Go to: " + this.item.actionUrl);
    }
}
