/*
 * Click handler for a news topic: when the logging superclass calls onValidClick, the captured
 * topic's followAction is handed to FollowActionHelper with the card view's context.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.NewsCardModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class NewsTopicClickListener extends OnClickListenerWithLog {
    final NewsCardModel.NewsTopic topic;
    final NewsCardView cardView;

    NewsTopicClickListener(NewsCardView newsCardView, View view, String str, Map map, NewsCardModel.NewsTopic newsTopic) {
        super(view, str, map);
        this.cardView = newsCardView;
        this.topic = newsTopic;
    }

    @Override
    public void onValidClick(View view) {
        // followAction comes from the topic captured at construction, not from the card's model.
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.topic.followAction);
    }
}
