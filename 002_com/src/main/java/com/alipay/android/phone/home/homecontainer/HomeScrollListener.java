/*
 * Feeds list scroll events to the home view: each scroll callback passes the estimated offset to
 * the header animation while the header background is shown, and reaching the idle state triggers
 * the header snap.
 */
package com.alipay.android.phone.home.homecontainer;

import android.widget.AbsListView;

final class HomeScrollListener implements AbsListView.OnScrollListener {
    final AlipayHomeView homeView;

    HomeScrollListener(AlipayHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        int y = homeView.getlistScrollY();
        //头布局隐藏时不回调
        if (homeView.headerBackground.isShown()) {
            homeView.headView.headAnimate(y);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                homeView.listViewScroll();
                break;
            default:
                break;
        }
    }
}
