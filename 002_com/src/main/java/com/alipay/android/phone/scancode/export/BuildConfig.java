package com.alipay.android.phone.scancode.export;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alipay.android.phone.scancode.export";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String BUNDLE_VERSION = "1.3.3.180419142642";
    public static final int VERSION_CODE = 200;
    public static final String BUNDLE_NAME = "android-phone-wallet-scanexport";
    public static final String VERSION_NAME = "2.0.0";
    public static final String FLAVOR = "";
}
