/*
 * Handles a tap on one constituent stock: it records a click under the constituent tab, then opens
 * the stock's actionUrl through the SchemeService found in the launcher's micro-application
 * context, or logs an error when there is no url.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.secuprod.biz.service.gw.mfinquotationprod.model.QuotationPlateStockInfoVo;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class ConstituentItemClickListener implements View.OnClickListener {

    final AFWStockDetailConstituentView constituentView;

    final QuotationPlateStockInfoVo stockInfo;

    /**
     * The click id suffix is position plus one, and it shares the announcement entries' id prefix,
     * so tab_name is what tells the two kinds of click apart.
     */
    final int position;

    ConstituentItemClickListener(AFWStockDetailConstituentView view, int i, QuotationPlateStockInfoVo quotationPlateStockInfoVo) {
        this.constituentView = view;
        this.position = i;
        this.stockInfo = quotationPlateStockInfoVo;
    }

    @Override
    public final void onClick(View v) {

        Map<String, String> params = SpmTrackerUtils.getSpmParams(this.constituentView.stockData, this.constituentView.mTemplateTag);
        params.put("tab_name", "constituent");
        SpmTracker.click(this, "SJS64.P2467.c3780." + (this.position + 1), Constants.MONITOR_BIZ_CODE, params);

        // A null stockInfo and an empty actionUrl both reach the else branch, where the log prints
        // "null" for a missing stockInfo.
        if (this.stockInfo != null && !TextUtils.isEmpty(this.stockInfo.actionUrl)) {
            SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
            schemeService.process(Uri.parse(this.stockInfo.actionUrl));
        } else {
            Logger.logError("AFWStockDetailConstituentView", "[stock_detail_index]", "....mShareInfo.actionUrl is empty=" + (this.stockInfo == null ? null : this.stockInfo.actionUrl));
        }
    }
}
