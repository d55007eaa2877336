/*
 * Click handler for one news content item: when the logging superclass calls onValidClick, the
 * captured item's followAction is run through FollowActionHelper with the card view's context.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.NewsCardModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class NewsContentClickListener extends OnClickListenerWithLog {
    /**
     * Bound at construction, so each item view gets its own listener.
     */
    final NewsCardModel.NewsContent content;
    final NewsCardView cardView;

    NewsContentClickListener(NewsCardView newsCardView, View view, String str, Map map, NewsCardModel.NewsContent newsContent) {
        super(view, str, map);
        this.cardView = newsCardView;
        this.content = newsContent;
    }

    @Override
    public void onValidClick(View view) {
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.content.followAction);
    }
}
