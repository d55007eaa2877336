package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class SixPwdDismissListener implements DialogInterface.OnDismissListener {
    final BaseGestureActivity activity;

    SixPwdDismissListener(BaseGestureActivity baseGestureActivity) {
        this.activity = baseGestureActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.sixPwdDialog.getBasePwdInputBox().hideInputMethod();
    }
}
