/*
 * Handles a tap on one news item. It reports a click tagged with the item's infoId, then opens the
 * item's url through the news view's scheme helper.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoV50PB;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class NewsItemClickListener implements View.OnClickListener {
    /**
     * index only shapes the spm id sent with the click.
     */
    final int index;
    final IndividualShareInfoV50PB shareInfo;
    final AFWStockDetailImportantNewsView view;

    NewsItemClickListener(AFWStockDetailImportantNewsView view,
                          IndividualShareInfoV50PB shareInfo,
                          int index) {
        this.view = view;
        this.shareInfo = shareInfo;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        Map<String, String> params = SpmTrackerUtils.getSpmParams(view.stockDetailData,
                                                                  view.mTemplateTag);
        params.put("tab_name", "news");
        params.put("news_id", shareInfo.infoId);
        params.put("tab_contextId", shareInfo.infoId);
        // The spm id ends with index plus one, so index 0 reports "SJS64.P2467.c3780.1" and index
        // 4 reports "SJS64.P2467.c3780.5".
        SpmTracker.click(this, "SJS64.P2467.c3780." + (index + 1), Constants.MONITOR_BIZ_CODE, params);
        AFWStockDetailImportantNewsView.openNewsScheme(shareInfo.url);
    }
}
