/*
 * Runnable that shows the online-verify message in the fingerprint dialog. It requires the dialog
 * to be non-null.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.gesturebiz.R;

final class ShowOnlineVerifyTask implements Runnable {
    final FingerPrintServiceImpl owner;

    ShowOnlineVerifyTask(FingerPrintServiceImpl fingerPrintService) {
        this.owner = fingerPrintService;
    }

    @Override
    public final void run() {
        this.owner.fingerprintDialog.setMessage(this.owner.activity.getString(R.string.fingerprint_online_verify));
        FingerprintDialogController dialog = this.owner.fingerprintDialog;
        // Only the full-screen style has a progress animation; the image style shows just the
        // text.
        if (dialog.type == 0) {
            dialog.fullScreenDialog.progressLayout.playAnimation();
        }
    }
}
