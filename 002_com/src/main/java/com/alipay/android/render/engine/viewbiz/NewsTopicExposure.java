/*
 * Reports exposure of a news topic block. getView returns the topic's FrameLayout. onExposure
 * needs the card's current model and the captured topic; if either is null it logs a warning and
 * returns. Otherwise it reports one event keyed by the model's spmId and the topic's obId.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.NewsCardModel;
import com.alipay.android.render.engine.utils.LoggerUtils;

import java.util.Map;

class NewsTopicExposure implements ExposureListener {
    final FrameLayout layout;
    final NewsCardModel.NewsTopic topic;
    final Map trackParams;
    final NewsCardView cardView;

    NewsTopicExposure(NewsCardView newsCardView, FrameLayout frameLayout, NewsCardModel.NewsTopic newsTopic, Map map) {
        this.cardView = newsCardView;
        this.layout = frameLayout;
        this.topic = newsTopic;
        this.trackParams = map;
    }

    public View getView(String str) {
        return this.layout;
    }

    public void onExposure(String str) {
        if (this.cardView.model == null || this.topic == null) {
            String tag = "NewsCardView";
            // The format has no separators, and only the first argument ends in a space. With an
            // obId of "t1", the message reads "onExposure:contentItem t1no valid data found.", and
            // with a null topic it reads "onExposure:contentItem nullno valid data found.".
            String format = "%s%s%s";
            Object[] args = new Object[3];
            args[0] = "onExposure:contentItem ";
            args[1] = this.topic != null ? this.topic.obId : null;
            args[2] = "no valid data found.";
            LoggerUtils.logWarn(tag, String.format(format, args));
            return;
        }
        // The key uses the topic's obId, whereas NewsContentExposure builds its key from track
        // params.
        SpmTrackerManager.getInstance().report(SpmExpHelper.formatSpmKey(this.cardView.model.spmId, this.topic.obId), new SpmTrackerEvent(this.cardView.getContext(), this.cardView.model.spmId, "FORTUNEAPP", this.trackParams, 2));
    }
}
