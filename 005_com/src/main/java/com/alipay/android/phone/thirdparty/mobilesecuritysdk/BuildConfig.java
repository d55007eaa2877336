package com.alipay.android.phone.thirdparty.mobilesecuritysdk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
