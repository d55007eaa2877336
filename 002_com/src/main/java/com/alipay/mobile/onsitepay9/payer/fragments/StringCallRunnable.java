/*
 * When run, calls the fragment's updateBarcode with the captured string, so a barcode update can
 * be posted for later; val$autoRetry is always true and val$forced always false.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class StringCallRunnable implements Runnable {
    final BarcodePayFragment this$0;
    final boolean val$autoRetry;
    final boolean val$forced;
    final String val$string;

    StringCallRunnable(BarcodePayFragment barcodePayFragment, String str) {
        this.this$0 = barcodePayFragment;
        this.val$string = str;
        this.val$autoRetry = true;
        this.val$forced = false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.this$0.updateBarcode(this.val$string);
    }
}
