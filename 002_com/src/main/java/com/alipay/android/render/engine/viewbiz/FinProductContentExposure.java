/*
 * Reports exposure of one content item of a product card to the shared SPM tracker. The tracker
 * gets the watched view from getView and calls onExposure. onExposure checks the card's current
 * model and the captured content, and logs a warning and returns if either is null. Otherwise it
 * reports one event keyed from the track params and the model's spmId.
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

class FinProductContentExposure implements ExposureListener {
    final View view;
    final FinProductCardModel.FinProductContent content;
    final Map trackParams;
    final FinProductCardView cardView;

    FinProductContentExposure(FinProductCardView finProductCardView, View view, FinProductCardModel.FinProductContent content, Map trackParams) {
        this.cardView = finProductCardView;
        this.view = view;
        this.content = content;
        this.trackParams = trackParams;
    }

    public View getView(String str) {
        return this.view;
    }

    public void onExposure(String str) {
        if (this.cardView.model == null || this.content == null) {
            String tag = "FinProductCardView";
            String format = "%s %s %s";
            Object[] args = new Object[3];
            args[0] = "onExposure:contentItem";
            // The obId is read only when content exists, so building the warning cannot throw;
            // with content null, String.format prints "null" in that slot.
            args[1] = this.content != null ? this.content.obId : null;
            args[2] = "no valid data found.";
            LoggerUtils.logWarn(tag, String.format(format, args));
            return;
        }
        // The content's obId is not passed to buildExposureKey, so anything that sets one item's
        // key apart from another's must come from trackParams.
        SpmTrackerManager.getInstance().report(SpmExpHelper.buildExposureKey(this.trackParams, this.cardView.model.spmId), new SpmTrackerEvent(this.cardView.getContext(), this.cardView.model.spmId, "FORTUNEAPP", this.trackParams, 2));
    }
}
