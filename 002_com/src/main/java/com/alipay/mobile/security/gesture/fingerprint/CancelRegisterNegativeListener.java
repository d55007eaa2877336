/*
 * Handles the negative button of the register notice dialog: a click logs the press and answers
 * the pending register callback with false, which callBackRegisterResult delivers at most once.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CancelRegisterNegativeListener implements AUNoticeDialog.OnClickNegativeListener {
    final FingerPrintServiceImpl owner;

    CancelRegisterNegativeListener(FingerPrintServiceImpl fingerPrintServiceImpl) {
        this.owner = fingerPrintServiceImpl;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener
    public final void onClick() {
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "cancel button onClick");
        this.owner.callBackRegisterResult(false);
    }
}
