/*
 * Forwards each scroll-state change of the plate list to TransformerEngine under the fragment's
 * tag, and requests exposure once scrolling stops.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.transformer.core.TransformerEngine;

final class PlateScrollListener implements OnScrollListener {
    final PlateFragment fragment;

    PlateScrollListener(PlateFragment fragment) {
        this.fragment = fragment;
    }

    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        LoggerFactory.getTraceLogger().info("yoon", "onScrollStateChanged scrollState = " + scrollState);
        TransformerEngine.INSTANCE.setScrollState(this.fragment.tagIdentity, scrollState);
        // 0 is AbsListView.SCROLL_STATE_IDLE. The state is set first, so the engine already holds
        // state 0 when doExposure runs.
        if (scrollState == 0) {
            LoggerFactory.getTraceLogger().info("yoon", "onScrollStateChanged SCROLL_STATE_IDLE");
            TransformerEngine.INSTANCE.doExposure(this.fragment.tagIdentity, 0);
        }
    }
}
