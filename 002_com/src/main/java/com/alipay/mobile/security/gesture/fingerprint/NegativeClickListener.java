/*
 * Negative button of the enrol-prompt notice that RegisterFingerprintTask shows. It ends
 * registration on the task's owning service and does nothing else.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class NegativeClickListener implements AUNoticeDialog.OnClickNegativeListener {
    final RegisterFingerprintTask owner;

    NegativeClickListener(RegisterFingerprintTask registerFingerprintTask) {
        this.owner = registerFingerprintTask;
    }

    @Override
    public final void onClick() {
        FingerPrintServiceImpl.finishRegister(this.owner.owner);
    }
}
