/*
 * Takes the keys of the secure keyboard: a deleted character, typed text, and OK.
 */
package com.alipay.android.app.safepaybase.alikeyboard;

public interface AlipayKeyboardActionListener {

    void onDel();

    void onInput(String input);

    void onOk();
}
