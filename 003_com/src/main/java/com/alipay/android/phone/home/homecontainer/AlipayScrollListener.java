/*
 * Forwards list scroll events to the home view. While the header background is shown, each scroll
 * passes the estimated scroll offset to the header animation, and when scrolling stops the view is
 * asked to snap the header.
 */
package com.alipay.android.phone.home.homecontainer;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class AlipayScrollListener implements OnScrollListener {
    final AlipayHomeView homeView;

    AlipayScrollListener(AlipayHomeView homeView) {
        this.homeView = homeView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int listScrollY = this.homeView.getlistScrollY();
        if (this.homeView.headerBackground.isShown()) {
            this.homeView.headView.headAnimate(listScrollY);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // 0 is SCROLL_STATE_IDLE; touch-scroll and fling states are ignored, so the snap runs only
        // after the list comes to rest.
        switch (scrollState) {
            case 0:
                this.homeView.listViewScroll();
                return;
            default:
                return;
        }
    }
}
