package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Posted by showNoticeDialog. It shows the notice dialog on the main thread, replacing any open
 * one, and is skipped once the activity is gone.
 */
final class BirdNestCallback implements Runnable {
    final FingerPrintServiceImpl owner;
    final String message;
    final String positiveText;
    final String negativeText;
    final AUNoticeDialog.OnClickPositiveListener positiveListener;
    final AUNoticeDialog.OnClickNegativeListener negativeListener;

    BirdNestCallback(FingerPrintServiceImpl fingerPrintServiceImpl, String message, String positiveText, String negativeText, AUNoticeDialog.OnClickPositiveListener onClickPositiveListener, AUNoticeDialog.OnClickNegativeListener onClickNegativeListener) {
        this.owner = fingerPrintServiceImpl;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = onClickPositiveListener;
        this.negativeListener = onClickNegativeListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.isActivityGone()) {
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "activity is gone, skip notice dialog");
            return;
        }
        if (this.owner.noticeDialog != null) {
            this.owner.noticeDialog.dismiss();
        }
        // Not cancelable: the flow ends only through one of the two buttons.
        AUNoticeDialog dialog = new AUNoticeDialog(this.owner.activity, null, this.message, this.positiveText, this.negativeText, false);
        dialog.setPositiveListener(this.positiveListener);
        dialog.setNegativeListener(this.negativeListener);
        this.owner.noticeDialog = dialog;
        dialog.show();
    }
}
