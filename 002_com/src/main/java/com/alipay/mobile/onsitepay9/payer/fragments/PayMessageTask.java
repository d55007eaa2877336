/*
 * Runnable that passes its captured message to the fragment's updateBarcode. primaryFlag and
 * secondaryFlag are fixed at true and false and are not read by run.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class PayMessageTask implements Runnable {
    final String message;
    final boolean primaryFlag;
    final boolean secondaryFlag;
    final BarcodePayLiteFragment fragment;

    PayMessageTask(BarcodePayLiteFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
        this.primaryFlag = true;
        this.secondaryFlag = false;
    }

    public final void run() {
        this.fragment.updateBarcode(this.message);
    }
}
