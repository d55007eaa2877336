package com.alipay.android.phone.thirdparty.ssoandroid;

/**
 * Generated XML resource IDs; the values must match the packaged resource table.
 */
public final class R$xml {
    public static final int alipay_account_preferences = 486801408;
    public static final int alipay_authenticator = 486801409;
    public static final int taobao_account_preferences = 486801410;
    public static final int taobao_authenticator = 486801411;

    public R$xml() {
    }
}
