/*
 * Runs the receiver's home-info load for a login, first clearing the stored wealth home info when
 * built with reset set to true.
 */
package com.alipay.android.widgets.asset;

final class LoadHomeRunnable implements Runnable {
    final boolean reset;
    final WealthHomeBroadcastReceiver receiver;

    LoadHomeRunnable(WealthHomeBroadcastReceiver receiver, boolean reset) {
        this.receiver = receiver;
        this.reset = reset;
    }

    public final void run() {
        if (this.reset) {
            this.receiver.homeInfoLoader.resetWealthHomeInfo();
        }
        this.receiver.homeInfoLoader.loadHomeInfo("LOGON", "login", true);
    }
}
