package com.alipay.android.phone.secauthenticator.kcart;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("false");
    public final static String APPLICATION_ID = "com.alipay.android.phone.secauthenticator.kcart";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "";
    public final static int VERSION_CODE = 200;
    public final static String VERSION_NAME = "2.0.0";
    // Fields from build type: release
    public final static String BUNDLE_NAME = "android-phone-secauthenticator-kcart";
    public final static String BUNDLE_VERSION = "1.3.3.170316205518";
}
