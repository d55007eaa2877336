package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.dialog.base.BasePwdInputDialog;

final class SixPwdCallback implements BasePwdInputDialog.CloseDialogCallback {
    final BaseGestureActivity activity;
    final boolean isOpenBtnClick;

    SixPwdCallback(BaseGestureActivity baseGestureActivity, boolean isOpenBtnClick) {
        this.activity = baseGestureActivity;
        this.isOpenBtnClick = isOpenBtnClick;
    }

    @Override
    public final void onClose(boolean confirmed, String password) {
        // Confirm checks the entered payment password; any other close restores the toggle to
        // its state before the tap.
        if (confirmed) {
            this.activity.checkLoginPwdInput(this.isOpenBtnClick, password);
        } else {
            this.activity.setToggleButtonStatus(!this.isOpenBtnClick);
        }
    }
}
