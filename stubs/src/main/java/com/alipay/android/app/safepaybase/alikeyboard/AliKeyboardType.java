/*
 * Stand-in for the key layouts of the cashier SDK's secure keyboard (the payment SDK bundle, which
 * this build does not have). Only the members the project calls.
 */
package com.alipay.android.app.safepaybase.alikeyboard;

public enum AliKeyboardType {
    none,
    abc,
    num,
    money
}
