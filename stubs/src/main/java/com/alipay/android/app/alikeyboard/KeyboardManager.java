/*
 * Stand-in for the cashier SDK's table of its secure keyboards by window (the payment SDK bundle,
 * which this build does not have): no secure keyboard is made, so none is found.
 */
package com.alipay.android.app.alikeyboard;

import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboard;

public class KeyboardManager {
    public static AlipayKeyboard getKeyboard(int windowId) {
        return null;
    }
}
