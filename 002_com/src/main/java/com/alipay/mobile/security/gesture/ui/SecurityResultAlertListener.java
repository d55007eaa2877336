package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

/**
 * OK button of the failed six-digit password alert on FingerPrintVerifyActivity. Unless the result
 * code is 1832, the six-digit password dialog is shown again.
 */
final class SecurityResultAlertListener implements DialogInterface.OnClickListener {
    final FingerPrintVerifyActivity activity;
    final MobileSecurityResult result;
    final boolean showRetry;

    SecurityResultAlertListener(FingerPrintVerifyActivity activity, MobileSecurityResult result, boolean showRetry) {
        this.activity = activity;
        this.result = result;
        this.showRetry = showRetry;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (!"1832".equalsIgnoreCase(this.result.getResultCode())) {
            this.activity.showSixPwdDialog(this.showRetry, this.activity.logonId);
        }
    }
}
