package com.ali.user.mobile.ui.widget;

import android.widget.EditText;

/**
 * The account screens' form checker: the common widget's checker, which keeps the buttons enabled
 * only while every watched input has text, with the names these screens call.
 */
public class EditTextHasNullChecker extends com.alipay.mobile.common.widget.validator.EditTextHasNullChecker {

    /** A password input is checked like the others; its text is only tested for emptiness. */
    public void addNeedCheckPasswordView(EditText editText) {
        addNeedCheckView(editText);
    }

    public void validate() {
        checkEmpty();
    }
}
