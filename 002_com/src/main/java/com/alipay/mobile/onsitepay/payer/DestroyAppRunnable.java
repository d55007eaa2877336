/*
 * Destroys the owning app with a null bundle; finishAppDelayed posts it with a delay.
 */
package com.alipay.mobile.onsitepay.payer;

final class DestroyAppRunnable implements Runnable {

    private final BarcodePayerFragmentApp app;

    DestroyAppRunnable(BarcodePayerFragmentApp app) {
        this.app = app;
    }

    public final void run() {
        app.destroy(null);
    }
}
