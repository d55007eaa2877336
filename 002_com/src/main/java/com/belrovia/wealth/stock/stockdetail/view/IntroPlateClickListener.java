/*
 * Handles a tap on a plate entry in the intro view. It reports a click carrying the stock and
 * plate identifiers, opens the plate's url through the intro view's scheme helper, and marks the
 * view for refresh.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockdetail.model.intro.SDIntroPlateInfo;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class IntroPlateClickListener implements View.OnClickListener {

    final SDIntroPlateInfo plate;
    final String spmId;
    final AFWStockDetailHSIntroView view;

    IntroPlateClickListener(AFWStockDetailHSIntroView view,
                            SDIntroPlateInfo plateInfo,
                            String spmId) {
        this.view = view;
        this.plate = plateInfo;
        this.spmId = spmId;
    }

    @Override
    public final void onClick(View v) {
        Map<String, String> params = SpmTrackerUtils.getSpmParams(view.stockDetails, view.mTemplateTag);
        // ob_id joins the stock code and plate id with a slash; for example, stock 600000 and
        // plate 123 give "600000/123", while ItemId holds the plate id alone.
        params.put("ob_id", view.stockDetails.stockCode + "/" + plate.plateId);
        params.put("ItemType", "plate");
        params.put("ItemId", plate.plateId);
        SpmTracker.click(this, spmId, Constants.MONITOR_BIZ_CODE, params);
        // The click is tracked first, the url is opened next, and pendingRefresh is set last, so
        // quotes are requested again on resume.
        AFWStockDetailHSIntroView.openSchemeUrl(plate.url);
        view.pendingRefresh = true;
        Logger.logDebug("AFWStockDetailHSIntroView", "[stock_detail_material]", "Go to plate: "
                + plate.url);
    }
}
