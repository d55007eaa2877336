package com.alipay.mobile.security.gesture.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class LoginPwdDismissListener implements DialogInterface.OnDismissListener {
    final BaseGestureActivity activity;

    LoginPwdDismissListener(BaseGestureActivity baseGestureActivity) {
        this.activity = baseGestureActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Hides the input method of the login password field when the dialog closes.
        EditText editText = this.activity.loginPwdDialog.getEditText();
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null && imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
