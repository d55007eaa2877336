/*
 * Logs, then calls the refresh listener's onRefresh; HeaderTouchHandler posts it 300 ms after
 * starting the animation to refresh height, so the callback comes once the header has settled.
 */
package com.alipay.mobile.beehive.template.view;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class HeaderRefreshRunnable implements Runnable {
    final HeaderTouchHandler touchHandler;

    HeaderRefreshRunnable(HeaderTouchHandler headerTouchHandler) {
        this.touchHandler = headerTouchHandler;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug("HeaderStretchRefreshListView", "onRefresh");
        this.touchHandler.listView.refreshListener.onRefresh();
    }
}
