package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;

final class SixPwdShowListener implements DialogInterface.OnShowListener {
    final BaseGestureActivity activity;

    SixPwdShowListener(BaseGestureActivity baseGestureActivity) {
        this.activity = baseGestureActivity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        APSafeEditText editText = (APSafeEditText) this.activity.sixPwdDialog.getBasePwdInputBox().getEditText();
        if (editText != null) {
            // OK is enabled on show only if six digits are already entered.
            editText.setOnShowEnableOk(editText.getSafeText().length() == 6);
            editText.showSafeKeyboard();
        }
    }
}
