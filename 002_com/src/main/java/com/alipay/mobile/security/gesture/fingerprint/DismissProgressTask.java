/*
 * Runnable that hides the activity's progress dialog and, if one exists, the fingerprint dialog.
 */
package com.alipay.mobile.security.gesture.fingerprint;

final class DismissProgressTask implements Runnable {
    final FingerPrintServiceImpl owner;

    DismissProgressTask(FingerPrintServiceImpl fingerPrintService) {
        this.owner = fingerPrintService;
    }

    @Override
    public final void run() {
        // Skipped entirely when the activity is gone, so windows of a finished activity are never
        // touched.
        if (!this.owner.isActivityGone()) {
            this.owner.activity.dismissProgressDialog();
            if (this.owner.fingerprintDialog != null) {
                this.owner.fingerprintDialog.dismiss();
            }
        }
    }
}
