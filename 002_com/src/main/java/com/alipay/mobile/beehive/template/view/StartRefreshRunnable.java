/*
 * Logs, then calls the refresh listener's onRefresh when run; unlike HeaderRefreshRunnable, it
 * holds the list view directly rather than a touch handler.
 */
package com.alipay.mobile.beehive.template.view;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class StartRefreshRunnable implements Runnable {
    final HeaderStretchRefreshListView listView;

    StartRefreshRunnable(HeaderStretchRefreshListView headerStretchRefreshListView) {
        this.listView = headerStretchRefreshListView;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug("HeaderStretchRefreshListView", "startRefresh onRefresh");
        this.listView.refreshListener.onRefresh();
    }
}
