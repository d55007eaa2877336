package com.alipay.android.app.smartpay.widget.dialog.impl;

/**
 * What the fingerprint is verified for. No file names a value, so none stands here.
 */
public enum VerifyEnum {
}
