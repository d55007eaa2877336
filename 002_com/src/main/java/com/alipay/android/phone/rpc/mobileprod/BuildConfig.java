package com.alipay.android.phone.rpc.mobileprod;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alipay.android.phone.rpc.mobileprod";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String BUNDLE_VERSION = "1.4.0.180320181951";
    public static final int VERSION_CODE = 200;
    public static final String BUNDLE_NAME = "android-phone-wallet-mobileprod";
    public static final String VERSION_NAME = "2.0.0";
    public static final String FLAVOR = "";
}
