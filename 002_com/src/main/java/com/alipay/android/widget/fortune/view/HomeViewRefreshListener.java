/*
 * Event listener that ignores the source, event name and extra, and on every event toggles the
 * home view's hidden state.
 */
package com.alipay.android.widget.fortune.view;

import android.view.View;

import com.alipay.android.render.engine.listener.EventListener;

class HomeViewRefreshListener implements EventListener {
    final FortuneHomeView homeView;
    HomeViewRefreshListener(FortuneHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onEvent(View eventSource, String event, Object extra) {
        homeView.toggleHiddenState();
    }
}
