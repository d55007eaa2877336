/*
 * Dialog button handler after a failed validation reported by a MobileSecurityResult. For any
 * result code other than "1832", compared ignoring case, it calls showSixPwdDialog again with the
 * retry flag and the activity's logon id.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

final class SecurityResultDialogListener implements DialogInterface.OnClickListener {
    final GestureVerifyActivity activity;
    final MobileSecurityResult result;
    final boolean showRetry;

    SecurityResultDialogListener(GestureVerifyActivity activity, MobileSecurityResult result, boolean showRetry) {
        this.activity = activity;
        this.result = result;
        this.showRetry = showRetry;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (!"1832".equalsIgnoreCase(this.result.getResultCode())) {
            this.activity.showSixPwdDialog(this.showRetry, this.activity.logonId);
        }
    }
}
