/*
 * When the plate list starts intercepting touch events, logs the event and tells TransformerEngine
 * that the fragment's list is in scroll state 0.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.uiwidget.common.ui.view.InterceptPerceptionExpandableListView.InterceptListener;

final class PlateInterceptListener implements InterceptListener {
    final PlateFragment fragment;

    PlateInterceptListener(PlateFragment fragment) {
        this.fragment = fragment;
    }

    public final void startIntercepted() {
        LoggerFactory.getTraceLogger().debug("Transformer_SCR", "start");
        // 0 matches AbsListView.SCROLL_STATE_IDLE, the same value PlateScrollListener sends when
        // scrolling stops.
        TransformerEngine.INSTANCE.setScrollState(this.fragment.tagIdentity, 0);
    }
}
