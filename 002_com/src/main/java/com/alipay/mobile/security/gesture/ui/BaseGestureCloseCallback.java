/*
 * Close callback for a password input dialog: on confirm it starts login-password validation with
 * the entered password, and on cancel it resets the toggle and notifies the activity.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.dialog.base.BasePwdInputDialog;

final class BaseGestureCloseCallback implements BasePwdInputDialog.CloseDialogCallback {
    final boolean checked;
    final BaseGestureActivity activity;

    BaseGestureCloseCallback(BaseGestureActivity baseGestureActivity, boolean checked) {
        this.activity = baseGestureActivity;
        this.checked = checked;
    }

    @Override
    public final void onClose(boolean confirmed, String password) {
        if (confirmed) {
            this.activity.startLoginPwdValidation(this.checked, password);
        } else {
            // On cancel the toggle is set to the opposite of the captured checked value.
            this.activity.setToggleButtonStatus(!this.checked);
            this.activity.onValidateCancel();
        }
    }
}
