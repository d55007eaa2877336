/*
 * Watches the box's safe edit text. After each change it copies the text into safeText and
 * pwdText, updates the point view with the new length, and reports completion at six characters.
 * It then posts the input and change callbacks to run 100 ms later.
 */
package com.alipay.mobile.commonui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;

/** 
 * TextChangeListener for inputBox editText
 */
class APSixNumberPwdInputBox$2 implements TextWatcher {
    final APSixNumberPwdInputBox box;

    APSixNumberPwdInputBox$2(APSixNumberPwdInputBox box) {
        this.box = box;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        APSafeEditText editText = (APSafeEditText) box.editText;
        box.safeText = editText.getSafeText().toString();
        box.pwdText = box.safeText;
        box.setPointView(box.pwdText.length());
        if (box.pwdText.length() == 6) {
            APSixNumberPwdInputBox.onInputFinished(box);
        }
        if (box.inputListener != null) {
            // The delayed runnables read pwdText when they run, so the length they report can
            // reflect edits made in between.
            box.editText.postDelayed(new Runnable() {

                @Override
                public void run() {
                    box.inputListener.pwdInputed(box.pwdText.length(), s);
                }
            }, 100);
        }
        if (box.changeListener != null) {
            box.editText.postDelayed(new Runnable() {

                @Override
                public void run() {
                    box.changeListener.textChanged(box.pwdText.length());
                }
            }, 100);
        }
    }
}
