/*
 * Click handler for the whole news card: onValidClick follows the URL the card view builds for its
 * flipper.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class NewsCardClickListener extends OnClickListenerWithLog {
    final NewsCardView cardView;

    NewsCardClickListener(NewsCardView newsCardView, View view, String str, Map map) {
        super(view, str, map);
        this.cardView = newsCardView;
    }

    @Override
    public void onValidClick(View view) {
        // The URL is built at click time, so it matches the card's state when it is tapped.
        FollowActionHelper.processFollowAction(this.cardView.getContext(), this.cardView.buildFlipClickUrl());
    }
}
