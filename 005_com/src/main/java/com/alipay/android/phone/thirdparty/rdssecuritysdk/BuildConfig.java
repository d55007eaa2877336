package com.alipay.android.phone.thirdparty.rdssecuritysdk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
