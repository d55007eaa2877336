package com.alipay.android.phone.androidannotations.annotations;

/**
 * No element has a default, so every use must set all four.
 */
public @interface AlipayNeedPermissions {
    String[] permissions();

    String permission();

    String rationaleCall();

    String denniedCall();
}
