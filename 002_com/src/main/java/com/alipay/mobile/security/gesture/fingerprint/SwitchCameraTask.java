package com.alipay.mobile.security.gesture.fingerprint;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.gesturebiz.R;

/**
 * Posted by showRetryDialog. It shows the fingerprint dialog of a register or authenticate
 * attempt that is still running, with a retry action, and is skipped once the activity is gone.
 * Cancel answers the pending callback false; retry starts the attempt again.
 */
final class SwitchCameraTask implements Runnable {
    final FingerPrintServiceImpl owner;
    final boolean isRegister;

    SwitchCameraTask(FingerPrintServiceImpl fingerPrintServiceImpl, boolean isRegister) {
        this.owner = fingerPrintServiceImpl;
        this.isRegister = isRegister;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.isActivityGone()) {
            return;
        }
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "showFingerprintDialog isDoRegister=" + this.isRegister);
        this.owner.activity.dismissProgressDialog();
        if (this.owner.fingerprintDialog != null) {
            this.owner.fingerprintDialog.dismiss();
        }
        String subTitle = this.owner.activity.getString(this.isRegister ? R.string.fingerprint_dialog_content_verify_register : R.string.fingerprint_dialog_content_verify);
        String retryText = this.owner.activity.getString(R.string.fingerprint_dialog_action_retry);
        // No dialog config is given, so the controller builds its image dialog.
        FingerprintDialogController dialog = new FingerprintDialogController(this.owner.activity, null, subTitle, retryText, new CancelClickListener(this.owner, this.isRegister), new RetryClickListener(this.owner, this.isRegister));
        this.owner.fingerprintDialog = dialog;
        if (dialog.type == -1) {
            dialog.imageDialog.show();
        } else if (dialog.type == 0) {
            dialog.fullScreenDialog.dialog.show();
        }
    }

    /** Cancel on the fingerprint dialog: the pending callback is answered false. */
    static final class CancelClickListener implements View.OnClickListener {
        final FingerPrintServiceImpl owner;
        final boolean isRegister;

        CancelClickListener(FingerPrintServiceImpl fingerPrintServiceImpl, boolean isRegister) {
            this.owner = fingerPrintServiceImpl;
            this.isRegister = isRegister;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "fingerprint dialog cancel onClick");
            if (this.isRegister) {
                this.owner.callBackRegisterResult(false);
            } else {
                this.owner.callBackAuthenticateResult(false);
            }
        }
    }

    /** Retry on the fingerprint dialog: the attempt starts again under a fresh callback. */
    static final class RetryClickListener implements View.OnClickListener {
        final FingerPrintServiceImpl owner;
        final boolean isRegister;

        RetryClickListener(FingerPrintServiceImpl fingerPrintServiceImpl, boolean isRegister) {
            this.owner = fingerPrintServiceImpl;
            this.isRegister = isRegister;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            if (this.isRegister) {
                new RetryRegisterListener(this.owner).onClick();
            } else {
                new RetryAuthenticateListener(this.owner).onClick();
            }
        }
    }
}
