/*
 * Positive button of the same enrol-prompt notice. It asks the unlocker to start the fingerprint
 * manager, then ends registration, so both buttons finish the flow.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class PositiveClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final RegisterFingerprintTask owner;

    PositiveClickListener(RegisterFingerprintTask registerFingerprintTask) {
        this.owner = registerFingerprintTask;
    }

    @Override
    public final void onClick() {
        this.owner.owner.unlocker.startFingerprintManager();
        FingerPrintServiceImpl.finishRegister(this.owner.owner);
    }
}
