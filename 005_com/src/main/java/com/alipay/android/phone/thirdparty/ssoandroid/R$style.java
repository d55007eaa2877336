package com.alipay.android.phone.thirdparty.ssoandroid;

/**
 * Generated style ID; the value must match the packaged resource table.
 */
public final class R$style {
    public static final int SsoDialog = 486998016;

    public R$style() {
    }
}
