/*
 * When the safe password dialog appears, opens its secure keyboard and decides whether OK starts
 * enabled.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;

final class BaseGestureShowListener implements DialogInterface.OnShowListener {
    final BaseGestureActivity activity;

    BaseGestureShowListener(BaseGestureActivity baseGestureActivity) {
        this.activity = baseGestureActivity;
    }

    public final void onShow(DialogInterface dialog) {
        APSafeEditText aPSafeEditText = (APSafeEditText) this.activity.safePwdInputDialog.getBasePwdInputBox().getEditText();
        if (aPSafeEditText != null) {
            // OK is enabled on show only when the box already holds exactly six characters; with
            // five or with none, it starts disabled.
            aPSafeEditText.setOnShowEnableOk(aPSafeEditText.getText().length() == 6);
            aPSafeEditText.showSafeKeyboard();
        }
    }
}
