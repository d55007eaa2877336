/*
 * Reloads home info after a logon. When isAutoRefresh is set, it first resets the loader's held
 * info so the load starts clean.
 */
package com.alipay.android.widgets.asset;

final class LogonTask implements Runnable {
    final boolean isAutoRefresh;
    final WealthHomeBroadcastReceiver receiver;

    LogonTask(WealthHomeBroadcastReceiver wealthHomeBroadcastReceiver, boolean isAutoRefresh) {
        this.receiver = wealthHomeBroadcastReceiver;
        this.isAutoRefresh = isAutoRefresh;
    }

    @Override
    public final void run() {
        if (this.isAutoRefresh) {
            this.receiver.homeInfoLoader.resetWealthHomeInfo();
        }
        // The load is tagged "LOGON"/"login" and always runs, whether or not a reset happened.
        this.receiver.homeInfoLoader.loadHomeInfo("LOGON", "login", true);
    }
}
