/*
 * When the safe password dialog is dismissed, hides the input method of its input box so the
 * keyboard does not stay on screen.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class BaseGestureInputDismissListener implements DialogInterface.OnDismissListener {
    final BaseGestureActivity activity;

    BaseGestureInputDismissListener(BaseGestureActivity baseGestureActivity) {
        this.activity = baseGestureActivity;
    }

    public final void onDismiss(DialogInterface dialog) {
        this.activity.safePwdInputDialog.getBasePwdInputBox().hideInputMethod();
    }
}
