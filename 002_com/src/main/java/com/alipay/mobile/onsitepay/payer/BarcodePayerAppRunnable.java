/*
 * Defers a call to a static BarcodePayerApp method, passing it the captured string argument when
 * run executes.
 */
package com.alipay.mobile.onsitepay.payer;

final class BarcodePayerAppRunnable implements Runnable {
    private final BarcodePayerApp app;
    private final String argument;

    BarcodePayerAppRunnable(BarcodePayerApp paramBarcodePayerApp, String paramString) {
        this.app = paramBarcodePayerApp;
        this.argument = paramString;
    }

    public final void run() {
        BarcodePayerApp.access$7800(this.argument);
    }
}
