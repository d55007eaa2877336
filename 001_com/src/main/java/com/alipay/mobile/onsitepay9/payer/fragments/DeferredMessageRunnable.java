/*
 * Runnable that calls the fragment's refreshDynamicCode with the stored message, a fixed true and
 * a fixed false, so the refresh can be posted to run later.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class DeferredMessageRunnable implements Runnable {
    final BarcodePayLiteFragment fragment;
    final String message;
    /**
     * Both flags are final constants, so every instance passes the same true and false pair.
     */
    final boolean showLoading = true;
    final boolean clearCache = false;

    DeferredMessageRunnable(BarcodePayLiteFragment barcodePayFragment, String str) {
        this.fragment = barcodePayFragment;
        this.message = str;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.fragment.refreshDynamicCode(this.message, this.showLoading, this.clearCache);
    }
}
