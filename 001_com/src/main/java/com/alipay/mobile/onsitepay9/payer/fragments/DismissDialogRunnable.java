/*
 * Runnable that dismisses the fragment's fullView and writes a debug line once the dismiss call
 * has returned.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.DebugLog;

final class DismissDialogRunnable implements Runnable {
    final BarcodePayLiteFragment fragment;

    DismissDialogRunnable(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // fullView must be set by the time this runs, since there is no null check.
        this.fragment.fullView.dismiss();
        DebugLog.logDebug("dismiss done real");
    }
}
