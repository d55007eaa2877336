/*
 * Turns a downward swipe on the list into a refresh, but only when refresh is allowed and the list
 * is scrolled to its first item. It clears canRefresh to block repeated swipes, shows the footer,
 * then either starts locating or queries nearby POIs.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.content.Context;

final class PullDownRefreshListener extends OnSwipeTouchListener {
    final PoiListFragment fragment;

    PullDownRefreshListener(PoiListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onSwipeDown() {
        if (this.fragment.canRefresh && this.fragment.listView.getFirstVisiblePosition() == 0) {
            // The result listeners set canRefresh back to true once a search finishes.
            this.fragment.canRefresh = false;
            this.fragment.footer.setVisibility(0);
            // -999999.0 marks a coordinate that is not known yet
            if (this.fragment.longitude == -999999.0d || this.fragment.latitude == -999999.0d) {
                this.fragment.doStartLocation();
            } else {
                this.fragment.queryNearbyLocationsAndShowFooter(false);
            }
        }
    }
}
