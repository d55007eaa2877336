/*
 * Runnable that sets the list controller's loading flag first and then calls refresh on
 * PPServiceActivity's list controller.
 */
package com.alipay.mobile.pubsvc.ui;

final class PPServiceRefreshTask implements Runnable {
    final PPServiceActivity activity;

    PPServiceRefreshTask(PPServiceActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.listController.loading = true;
        this.activity.listController.refresh();
    }
}
