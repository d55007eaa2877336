/*
 * Lays tabs out horizontally, not reversed, and sends smooth scrolls through TabSmoothScroller,
 * whose speed comes from speedFactor.
 */
package com.belrovia.wealth.stock.common.tabLayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class AFWSTabLayoutManager extends LinearLayoutManager {
    private final float scrollSpeed;
    /**
     * Speed in dips per millisecond, read by TabSmoothScroller; the constructor sets it to 1.
     */
    float speedFactor;

    public AFWSTabLayoutManager(Context context) {
        super(context,LinearLayoutManager.HORIZONTAL,false);
        scrollSpeed = speedFactor =  1f;
    }


    /**
     * RecyclerView.smoothScrollToPosition delegates here, and each call builds a new scroller
     * aimed at the position.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final LinearSmoothScroller scroller = new TabSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

}
