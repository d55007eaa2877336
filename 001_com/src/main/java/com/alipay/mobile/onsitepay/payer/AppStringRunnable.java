/*
 * Wraps a string captured at construction in a Runnable so that, when it is run later, that string
 * is passed to BarcodePayerApp's static logSourceApp.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.android.hackbyte.ClassVerifier;

final class AppStringRunnable implements Runnable {

    final String value;
    final BarcodePayerApp app;

    AppStringRunnable(BarcodePayerApp barcodePayerApp, String value) {
        this.app = barcodePayerApp;
        this.value = value;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        BarcodePayerApp.logSourceApp(this.value);
    }
}
