/*
 * Reports exposure of the big-event news card: when a model is present it builds the shared
 * tracking parameters, adds the event type and id, and sends two exposure events with the same
 * parameters.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class BigEventExposureRunnable implements Runnable {

    final AFWStockDetailBigEventView bigEventView;

    BigEventExposureRunnable(AFWStockDetailBigEventView view) {
        this.bigEventView = view;
    }

    @Override
    public final void run() {
        Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "exposure job");

        if (this.bigEventView.bigEventModel != null) {
            Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "exposure data is not empty");

            Map<String, String> params = SpmTrackerUtils.getSpmParams(this.bigEventView.dataBase, this.bigEventView.mTemplateTag);
            params.put("event_type", "news");
            // TextUtils.isEmpty covers both null and "", so a missing mId is sent as an empty
            // event_id rather than "null".
            params.put("event_id", TextUtils.isEmpty(this.bigEventView.bigEventModel.mId) ? "" : this.bigEventView.bigEventModel.mId);
            SpmTracker.expose(this, "SJS64.P2467.c10817.d19909", Constants.MONITOR_BIZ_CODE, params);
            // This id differs from the one above only in its last segment, and the same params map
            // goes to both calls.
            SpmTracker.expose(this, "SJS64.P2467.c10817.d19910", Constants.MONITOR_BIZ_CODE, params);
        }
    }
}
