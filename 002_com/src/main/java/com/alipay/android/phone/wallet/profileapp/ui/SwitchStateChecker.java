/*
 * Single-method contract that reports whether a switch-like control is currently checked.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

public interface SwitchStateChecker {
    boolean isChecked();
}
