package com.alipay.android.app.smartpay.widget.dialog.impl;

/**
 * What the fingerprint is verified for: opening fingerprint pay, or paying with it.
 */
public enum VerifyEnum {
    OPEN,
    PAY
}
