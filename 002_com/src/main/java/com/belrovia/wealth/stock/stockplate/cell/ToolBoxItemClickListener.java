/*
 * Handles a tap on a tool box item. It reports a click under a fixed SPM id with the item's action
 * URL attached, opens the rewritten URL through the cell's static jump method, and writes a debug
 * trace. There's no gate flag or empty-URL check, so every tap navigates.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.secuprod.biz.service.gw.stock.model.StockToolItemPB;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.util.HashMap;
import java.util.Map;

final class ToolBoxItemClickListener implements android.view.View.OnClickListener{
    final ToolBoxChildCell cell;
    final StockToolItemPB item;

    ToolBoxItemClickListener(ToolBoxChildCell cell, StockToolItemPB item) {
        this.cell = cell;
        this.item = item;
    }
    public final void onClick(View view) {
        Map info = new HashMap();
        info.put("url", item.actionUrl);
        // The listener itself, not the cell, is passed as the tracking owner.
        SpmTracker.click((Object)this, "SJS64.b1840.c5955.d9488", Constants.MONITOR_BIZ_CODE, info);
        ToolBoxChildCell.jumpToUrl(SchemeUtils.replaceUrl(item.actionUrl));
        LoggerFactory.getTraceLogger().debug("ToolBoxChildCell", "Go to: " + item.actionUrl);
    }
}
