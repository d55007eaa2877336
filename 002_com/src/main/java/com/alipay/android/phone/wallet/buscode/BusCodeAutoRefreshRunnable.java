/*
 * Scheduled task that regenerates the QR code automatically, unless the recommend card view is
 * showing, in which case it only logs and skips the refresh.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class BusCodeAutoRefreshRunnable implements Runnable {

    final BusCodePresenter presenter;

    BusCodeAutoRefreshRunnable(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.presenter.activity.recommendCardShown) {
            LoggerFactory.getTraceLogger().info("BusCodePresenter", "Refresh qr code has been canceled due to in recommend view state.");
            return;
        }
        LoggerFactory.getTraceLogger().info("BusCodePresenter", "Start auto refresh qr code");
        // generateQrCode gets false here, while the retry click passes true; card buttons are
        // disabled right after the request starts.
        this.presenter.generateQrCode(false);
        this.presenter.activity.setCardButtonsEnabled(false);
    }
}
