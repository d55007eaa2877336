/*
 * Task posted to the main looper for authenticate code 203. If the activity is alive and the
 * fingerprint dialog exists, it swaps in the not-match message and shows the dialog's action
 * button.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.gesturebiz.R;

final class ContentNotMatchTask implements Runnable {
    final FingerPrintServiceImpl owner;

    ContentNotMatchTask(FingerPrintServiceImpl fingerPrintServiceImpl) {
        this.owner = fingerPrintServiceImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.owner.isActivityGone() && this.owner.fingerprintDialog != null) {
            this.owner.fingerprintDialog.setMessage(this.owner.activity.getString(R.string.fingerprint_dialog_content_not_match));
            this.owner.fingerprintDialog.showActionButton();
        }
    }
}
