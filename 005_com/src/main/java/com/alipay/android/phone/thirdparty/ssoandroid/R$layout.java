package com.alipay.android.phone.thirdparty.ssoandroid;

/**
 * Generated layout ID; the value must match the packaged resource table.
 */
public final class R$layout {
    public static final int sso_login_confirm = 486735872;

    public R$layout() {
    }
}
