/*
 * Click handler for the six-digit password box: the keyboard's OK state is enabled only when
 * exactly six characters are entered. It then gives focus to the safe edit text and shows the
 * secure keyboard.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;

import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;

/** 
 * onClick listener of inputBox
 */
class APSixNumberPwdInputBox$1 implements View.OnClickListener {
    final APSixNumberPwdInputBox box;

    APSixNumberPwdInputBox$1(APSixNumberPwdInputBox box) {
        this.box = box;
    }

    @Override
    public void onClick(View v) {
        APSafeEditText editText = (APSafeEditText) box.editText;
        boolean isEnableOk = editText.getSafeText().toString().length() == 6 ? true : false;
        editText.setOnShowEnableOk(isEnableOk);

        View edit = box.getFocusedChild();
        if (edit != null) {
            if (edit.equals(editText)) {
                editText.showSafeKeyboard();
                return;
            } else {
                editText.requestFocus();
                if (editText.isFocused()) {
                    editText.showSafeKeyboard();
                    return;
                }
            }
        } else {
            // With no focused child, focus is requested, and the keyboard is shown here only when
            // the field does not show it automatically.
            box.editText.requestFocus();
            if (!editText.isAutoShowSafeKeyboard()) {
                editText.showSafeKeyboard();
                return;
            }
        }
    }
}
