/*
 * Runnable that calls toggleChangeCardDialog with a show flag fixed to false at construction, so
 * every run passes false.
 */
package com.alipay.android.phone.wallet.buscode;

final class BusCodeDelayedRefreshRunnable implements Runnable {

    final boolean show;
    final BusCodeActivity activity;

    BusCodeDelayedRefreshRunnable(BusCodeActivity busCodeActivity) {
        this.activity = busCodeActivity;
        this.show = false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.toggleChangeCardDialog(this.show);
    }
}
