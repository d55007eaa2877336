/*
 * Reloads the handler's config from cache only, never remote keys, then refreshes its
 * subscriptions, in that order.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

public final class StoredConfigReloadTask implements Runnable {
    final AppHealthHandler handler;

    public StoredConfigReloadTask(AppHealthHandler appHealthHandler) {
        this.handler = appHealthHandler;
    }

    public final void run() {
        AppHealthHandler.updateConfig(this.handler, true);
        this.handler.refreshSubscriptions();
    }
}
