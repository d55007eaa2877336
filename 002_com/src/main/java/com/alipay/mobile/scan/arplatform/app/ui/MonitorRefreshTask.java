/*
 * TimerTask that asks the monitor view to refresh its data each time the timer fires, on the
 * Timer's own thread.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import java.util.TimerTask;

final class MonitorRefreshTask extends TimerTask {
    final MonitorView monitorView;

    MonitorRefreshTask(MonitorView view) {
        monitorView = view;
    }

    @Override
    public final void run() {
        monitorView.refreshData();
    }
}
