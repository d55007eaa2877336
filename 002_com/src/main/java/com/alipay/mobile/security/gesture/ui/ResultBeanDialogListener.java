/*
 * Dialog button handler after a failed login-password check. Unless the result code is "194"
 * (compared ignoring case), it reopens the login-password dialog with the retry flag and the
 * activity's logon id.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;

final class ResultBeanDialogListener implements DialogInterface.OnClickListener {
    final GestureVerifyActivity activity;
    final ResultBean result;
    final boolean showRetry;

    ResultBeanDialogListener(GestureVerifyActivity activity, ResultBean result, boolean showRetry) {
        this.activity = activity;
        this.result = result;
        this.showRetry = showRetry;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (!"194".equalsIgnoreCase(this.result.getResultCode())) {
            this.activity.showLoginPwdDialog(this.showRetry, this.activity.logonId);
        }
    }
}
