package com.alipay.android.phone.thirdparty.ssoandroid;

/**
 * Generated integer resource ID; the value must match the packaged resource table.
 */
public final class R$integer {
    public static final int sso_version_code = 486932480;

    public R$integer() {
    }
}
