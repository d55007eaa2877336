/*
 * Reports exposure of the secondary profit area of a product card to the shared SPM tracker.
 * getView returns the view given at construction. onExposure checks the card model and the
 * captured profit, and logs a warning and returns if either is null. Otherwise it reports one
 * event under a key formatted from the model's spmId and d15290.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.FinProductCardModel;
import com.alipay.android.render.engine.utils.LoggerUtils;

import java.util.Map;

/**
 * Exposure for the secondary profit area. It mirrors the primary profit exposure but keys on
 * d15290 (the secondary profit obId), so the two areas get separate keys whenever their ids differ.
 */
class FinProductProfitSecondaryExposure implements ExposureListener {
    final FinProductCardModel.FinProductProfit profit;
    final View view;
    final Map trackParams;
    final FinProductCardView cardView;

    FinProductProfitSecondaryExposure(FinProductCardView finProductCardView, View view, FinProductCardModel.FinProductProfit finProductProfit, Map map) {
        this.cardView = finProductCardView;
        this.view = view;
        this.profit = finProductProfit;
        this.trackParams = map;
    }

    public View getView(String str) {
        return this.view;
    }

    public void onExposure(String str) {
        if (this.cardView.model == null || this.profit == null) {
            String tag = "FinProductCardView";
            String format = "%s %s %s";
            Object[] args = new Object[3];
            args[0] = "onExposure:contentItem";
            // The warning prints the card's placeholder rather than any profit id, and it uses the
            // same contentItem label as the content exposures.
            args[1] = this.cardView.placeholder;
            args[2] = "no valid data found.";
            LoggerUtils.logWarn(tag, String.format(format, args));
            return;
        }
        // spmId and d15290 are both read from the current card model when exposure fires. The
        // captured profit is only checked for null and is never read.
        SpmTrackerManager.getInstance().report(SpmExpHelper.formatSpmKey(this.cardView.model.spmId, this.cardView.model.d15290), new SpmTrackerEvent(this.cardView.getContext(), this.cardView.model.spmId, "FORTUNEAPP", this.trackParams, 2));
    }
}
