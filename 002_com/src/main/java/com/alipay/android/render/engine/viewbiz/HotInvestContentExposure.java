/*
 * Reports exposure of one content item of a hot-invest card. The tracker gets the watched view
 * from getView and then calls onExposure. That method needs both the card's cardModel and the
 * captured item; if either is null it logs a warning naming the item's obId and returns. Otherwise
 * it reports one event keyed by the card's spmId and the item's obId.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.HotInvestCardModel;
import com.alipay.android.render.engine.utils.LoggerUtils;

import java.util.Map;

class HotInvestContentExposure implements ExposureListener {
    final HotInvestCardModel.HotInvestContent content;
    final View view;
    final Map trackParams;
    final HotInvestCardView cardView;

    HotInvestContentExposure(HotInvestCardView hotInvestCardView, View view, HotInvestCardModel.HotInvestContent hotInvestContent, Map map) {
        this.cardView = hotInvestCardView;
        this.view = view;
        this.content = hotInvestContent;
        this.trackParams = map;
    }

    public View getView(String str) {
        return this.view;
    }

    public void onExposure(String str) {
        // cardModel is read from the card view when exposure fires rather than captured, so this
        // check reflects the card's state at that moment.
        if (this.cardView.cardModel == null || this.content == null) {
            String tag = "HotInvestCardView";
            String format = "%s %s %s";
            Object[] args = new Object[3];
            args[0] = "onExposure:contentItem";
            args[1] = this.content != null ? this.content.obId : null;
            args[2] = "no valid data found.";
            LoggerUtils.logWarn(tag, String.format(format, args));
            return;
        }
        // Keying on the item's obId gives every item whose obId differs its own key under the same
        // spmId.
        SpmTrackerManager.getInstance().report(SpmExpHelper.formatSpmKey(this.cardView.cardModel.spmId, this.content.obId), new SpmTrackerEvent(this.cardView.getContext(), this.cardView.cardModel.spmId, "FORTUNEAPP", this.trackParams, 2));
    }
}
