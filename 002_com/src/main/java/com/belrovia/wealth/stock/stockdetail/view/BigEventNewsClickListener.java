/*
 * Handles a tap on the big-event news card through NoMultiClickListener's onValidClick hook: it
 * records a click with the same id as the first exposure event, then opens the event's url through
 * the view's processScheme.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.common.NoMultiClickListener;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class BigEventNewsClickListener extends NoMultiClickListener {

    final AFWStockDetailBigEventView bigEventView;

    BigEventNewsClickListener(AFWStockDetailBigEventView view) {
        this.bigEventView = view;
    }

    @Override
    public final void onValidClick() {
        // With no model the tap does nothing; with a model but a null or empty mUrl, the click is
        // still tracked but nothing is opened.
        if (this.bigEventView.bigEventModel != null) {
            Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "jumpToNewsH5");

            Map<String, String> params = SpmTrackerUtils.getSpmParams(this.bigEventView.dataBase, this.bigEventView.mTemplateTag);
            params.put("event_type", "news");
            params.put("event_id", TextUtils.isEmpty(this.bigEventView.bigEventModel.mId) ? "" : this.bigEventView.bigEventModel.mId);
            SpmTracker.click(this, "SJS64.P2467.c10817.d19909", Constants.MONITOR_BIZ_CODE, params);

            if (!TextUtils.isEmpty(this.bigEventView.bigEventModel.mUrl)) {
                AFWStockDetailBigEventView.processScheme(this.bigEventView.bigEventModel.mUrl);
            }
        }
    }
}
