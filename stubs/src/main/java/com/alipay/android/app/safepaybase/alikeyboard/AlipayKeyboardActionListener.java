/*
 * Stand-in for the key listener of the cashier SDK's secure keyboard (the payment SDK bundle, which
 * this build does not have). Only the members the project calls.
 */
package com.alipay.android.app.safepaybase.alikeyboard;

public interface AlipayKeyboardActionListener {

    void onDel();

    void onInput(String input);

    void onOk();
}
