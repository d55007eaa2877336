package com.alipay.android.phone.thirdparty.securityguard;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
