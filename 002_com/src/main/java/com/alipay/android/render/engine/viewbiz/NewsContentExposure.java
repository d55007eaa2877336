/*
 * Reports exposure of one news content item. getView gives the tracker the item's LinearLayout.
 * onExposure needs the card's current model and the captured item; if either is missing it logs a
 * warning with the item's obId and returns. Otherwise it reports one event keyed from the track
 * params and the model's spmId.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.NewsCardModel;
import com.alipay.android.render.engine.utils.LoggerUtils;

import java.util.Map;

class NewsContentExposure implements ExposureListener {
    final NewsCardModel.NewsContent content;
    /**
     * This is the row the tracker measures; getView returns it whatever string it is passed.
     */
    final LinearLayout layout;
    final Map trackParams;
    final NewsCardView cardView;

    NewsContentExposure(NewsCardView newsCardView, LinearLayout linearLayout, NewsCardModel.NewsContent newsContent, Map map) {
        this.cardView = newsCardView;
        this.layout = linearLayout;
        this.content = newsContent;
        this.trackParams = map;
    }

    public View getView(String str) {
        return this.layout;
    }

    public void onExposure(String str) {
        if (this.cardView.model == null || this.content == null) {
            String tag = "NewsCardView";
            String format = "%s %s %s";
            Object[] args = new Object[3];
            args[0] = "onExposure:contentItem";
            args[1] = this.content != null ? this.content.obId : null;
            args[2] = "no valid data found.";
            LoggerUtils.logWarn(tag, String.format(format, args));
            return;
        }
        // The content's obId is not part of the key; only trackParams and spmId go into
        // buildExposureKey.
        SpmTrackerManager.getInstance().report(SpmExpHelper.buildExposureKey(this.trackParams, this.cardView.model.spmId), new SpmTrackerEvent(this.cardView.getContext(), this.cardView.model.spmId, "FORTUNEAPP", this.trackParams, 2));
    }
}
