/*
 * Runnable that stops the progress bar in the fragment's title bar. titleBar must be set when it
 * runs, since there is no null check.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class StopProgressBarRunnable implements Runnable {
    final BarcodePayLiteFragment fragment;

    StopProgressBarRunnable(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.fragment.titleBar.stopProgressBar();
    }
}
