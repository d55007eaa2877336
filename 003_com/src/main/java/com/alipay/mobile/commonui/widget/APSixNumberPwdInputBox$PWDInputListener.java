package com.alipay.mobile.commonui.widget;

import android.text.Editable;

/** PWD Input Listener */
public interface APSixNumberPwdInputBox$PWDInputListener {
    /**
     * Input passwd.
     *
     * @param passwdLength length of the entered password
     * @param pwd the edited text
     */
    public void pwdInputed(int passwdLength, Editable pwd);
}
