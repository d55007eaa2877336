package com.alipay.android.phone.thirdparty.procguard;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
