/*
 * Stand-in for the cashier SDK's secure keyboard view (the payment SDK bundle, which this build
 * does not have). Only the members the project calls. The keyboard is not there: the view stays
 * empty, it never shows, so no key reaches the listener and the input box keeps the system
 * keyboard.
 */
package com.alipay.android.app.safepaybase.alikeyboard;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

public class AlipayKeyboard extends FrameLayout {

    public AlipayKeyboard(Context context) {
        super(context);
    }

    public void initializeKeyboard(FrameLayout rootView) {
    }

    public void setKeyboardActionListener(AlipayKeyboardActionListener actionListener) {
    }

    public void showKeyboard(AliKeyboardType type, EditText inputBox, long timeOut) {
    }

    public void hideKeyboard() {
    }

    public boolean isShowKeyboard() {
        return false;
    }
}
