/*
 * Task posted to the main looper when an authentication attempt terminates. It hides the
 * activity's progress dialog and then any fingerprint dialog, and does nothing once the activity
 * is null or finishing.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class DismissProgressTask2 implements Runnable {
    final FingerPrintServiceImpl owner;

    DismissProgressTask2(FingerPrintServiceImpl fingerPrintServiceImpl) {
        this.owner = fingerPrintServiceImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.owner.isActivityGone()) {
            this.owner.activity.dismissProgressDialog();
            if (this.owner.fingerprintDialog != null) {
                LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "dismiss fingerprint dialog");
                this.owner.fingerprintDialog.dismiss();
            }
        }
    }
}
