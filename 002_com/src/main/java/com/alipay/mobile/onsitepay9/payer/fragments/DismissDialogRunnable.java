/*
 * When run, closes the fragment's fullBarcodeView and then writes a debug log. As a Runnable it
 * can be posted to run later.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.DebugLog;

final class DismissDialogRunnable implements Runnable {
    final BarcodePayFragment this$0;

    DismissDialogRunnable(BarcodePayFragment barcodePayFragment) {
        this.this$0 = barcodePayFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.this$0.fullBarcodeView.dismiss();
        DebugLog.logDebug("dismiss done real");
    }
}
