package com.alipay.android.phone.thirdparty.ssoandroid;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
