/*
 * When the plain password dialog is dismissed, hides the input method of its input box so no
 * keyboard is left over the activity.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class BaseGesturePwdDismissListener implements DialogInterface.OnDismissListener {
    final BaseGestureActivity activity;

    BaseGesturePwdDismissListener(BaseGestureActivity baseGestureActivity) {
        this.activity = baseGestureActivity;
    }

    public final void onDismiss(DialogInterface dialog) {
        this.activity.pwdInputDialog.getBasePwdInputBox().hideInputMethod();
    }
}
