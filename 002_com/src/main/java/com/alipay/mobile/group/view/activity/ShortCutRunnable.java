/*
 * Calls GroupQrCodeActivity_.callSuperOnQrCodeLoaded when run, unless the QR code activity is
 * already finishing, in which case nothing happens.
 */
package com.alipay.mobile.group.view.activity;

final class ShortCutRunnable implements Runnable {
    final GroupQrCodeActivity_ activity;

    ShortCutRunnable(final GroupQrCodeActivity_ activity) {
        this.activity = activity;
    }

    public final void run() {
        if (!activity.isFinishing()) {
            GroupQrCodeActivity_.callSuperOnQrCodeLoaded(activity);
        }
    }
}
