package com.alipay.android.phone.thirdparty.ssoandroid;

/**
 * Generated with no attributes; the public constructor is its only member.
 */
public final class R$attr {
    public R$attr() {}
}
