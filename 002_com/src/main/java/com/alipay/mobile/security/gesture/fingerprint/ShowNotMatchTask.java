/*
 * Runnable that replaces the fingerprint dialog's message with the not-match text. It requires
 * owner.fingerprintDialog to be non-null. For a dialog type other than -1 or 0, setMessage changes
 * nothing.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.gesturebiz.R;

final class ShowNotMatchTask implements Runnable {
    final FingerPrintServiceImpl owner;


    ShowNotMatchTask(FingerPrintServiceImpl fingerPrintService) {
        this.owner = fingerPrintService;
    }

    @Override
    public final void run() {
        this.owner.fingerprintDialog.setMessage(this.owner.activity.getString(R.string.fingerprint_dialog_content_not_match));
    }
}
