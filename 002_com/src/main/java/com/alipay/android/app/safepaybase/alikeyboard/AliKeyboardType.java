/*
 * The key layouts of the secure keyboard.
 */
package com.alipay.android.app.safepaybase.alikeyboard;

public enum AliKeyboardType {
    none,
    abc,
    num,
    money
}
