/*
 * Runnable that cancels the owner's current fingerprint operation. It requires owner.unlocker to
 * be non-null when it runs.
 */
package com.alipay.mobile.security.gesture.fingerprint;

final class CancelFingerprintTask implements Runnable {
    final FingerPrintServiceImpl owner;

    CancelFingerprintTask(FingerPrintServiceImpl fingerPrintService) {
        this.owner = fingerPrintService;
    }

    @Override
    public final void run() {
        this.owner.unlocker.cancel();
    }
}
