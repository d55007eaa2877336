/*
 * Handles the close of the password input dialog. A confirmed close passes the entered password on
 * with keepOpen. A cancelled close dismisses the safe dialog and resets the switch to !keepOpen,
 * which undoes the toggle.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.dialog.base.BasePwdInputDialog.CloseDialogCallback;

final class BaseGestureCloseCallback implements CloseDialogCallback {
    final boolean keepOpen;
    final BaseGestureActivity activity;

    BaseGestureCloseCallback(BaseGestureActivity baseGestureActivity, boolean z) {
        this.activity = baseGestureActivity;
        this.keepOpen = z;
    }

    @Override
    public final void onClose(boolean isClose, String bankPwd) {
        if (isClose) {
            this.activity.onPwdEntered(this.keepOpen, bankPwd);
            return;
        }
        this.activity.safePwdInputDialog.dismiss();
        this.activity.resetSwitch(!this.keepOpen);
    }
}
