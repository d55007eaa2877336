package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;

/**
 * OK button of the failed login-password alert on FingerPrintVerifyActivity. Unless the result
 * code is 194, the login password dialog is shown again.
 */
final class ResultBeanAlertListener implements DialogInterface.OnClickListener {
    final FingerPrintVerifyActivity activity;
    final ResultBean result;
    final boolean showRetry;

    ResultBeanAlertListener(FingerPrintVerifyActivity activity, ResultBean result, boolean showRetry) {
        this.activity = activity;
        this.result = result;
        this.showRetry = showRetry;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (!"194".equalsIgnoreCase(this.result.getResultCode())) {
            this.activity.showLoginPwdDialog(this.showRetry, this.activity.logonId);
        }
    }
}
