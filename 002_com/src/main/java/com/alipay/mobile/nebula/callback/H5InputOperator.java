package com.alipay.mobile.nebula.callback;

/**
 * The page's side of a native keyboard: told to give back the room the keyboard took, and of the
 * keyboard's confirm key.
 */
public interface H5InputOperator {
    void resizeAndHideKeyboard();

    void onKeyboardConfirm();
}
