/*
 * Shows the fragment's risk tips when run, catching and dropping any exception so the running
 * thread carries on.
 */
package com.alipay.android.phone.wallet.standalone;

final class RefreshRunnable implements Runnable {
    RefreshRunnable(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            this.owner.showRiskTips();
        } catch (Exception e) {
            // failures are ignored
        }

    }

    final BarcodePayFragment owner;
}
