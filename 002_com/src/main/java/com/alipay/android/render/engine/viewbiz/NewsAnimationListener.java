/*
 * Ties the exposure of news items to an animation: on start, the card view exposes the captured
 * list, and end and repeat are ignored.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.animation.Animation;

import java.util.List;

class NewsAnimationListener implements Animation.AnimationListener {
    final List items;
    final NewsCardView cardView;

    NewsAnimationListener(NewsCardView newsCardView, List list) {
        this.cardView = newsCardView;
        this.items = list;
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        // Runs on each start, so restarting the animation exposes the same list again.
        this.cardView.exposeContents(this.items);
    }
}
