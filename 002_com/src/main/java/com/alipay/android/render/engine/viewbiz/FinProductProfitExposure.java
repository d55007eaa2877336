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
 * Exposure for the primary profit area of a product card. The key pairs the card spmId with the
 * model's d15289 (the profit obId); it does not use any id on the captured profit object.
 */
class FinProductProfitExposure implements ExposureListener {
    final FinProductCardModel.FinProductProfit profit;
    final View view;
    final Map trackParams;
    final FinProductCardView cardView;

    FinProductProfitExposure(FinProductCardView finProductCardView, View view, FinProductCardModel.FinProductProfit finProductProfit, Map map) {
        this.cardView = finProductCardView;
        this.view = view;
        this.profit = finProductProfit;
        this.trackParams = map;
    }

    public View getView(String str) {
        return this.view;
    }

    public void onExposure(String str) {
        // There is no item id to show here, so the warning logs the card's placeholder instead.
        if (this.cardView.model == null || this.profit == null) {
            String tag = "FinProductCardView";
            String format = "%s %s %s";
            Object[] args = new Object[3];
            args[0] = "onExposure:contentItem";
            args[1] = this.cardView.placeholder;
            args[2] = "no valid data found.";
            LoggerUtils.logWarn(tag, String.format(format, args));
            return;
        }
        // d15289 (the profit obId) is read from the current model when exposure fires, so it follows model
        // changes made after this listener was created.
        SpmTrackerManager.getInstance().report(SpmExpHelper.formatSpmKey(this.cardView.model.spmId, this.cardView.model.d15289), new SpmTrackerEvent(this.cardView.getContext(), this.cardView.model.spmId, "FORTUNEAPP", this.trackParams, 2));
    }
}
