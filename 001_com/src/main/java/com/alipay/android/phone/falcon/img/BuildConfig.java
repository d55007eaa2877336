package com.alipay.android.phone.falcon.img;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.alipay.android.phone.falcon.img";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 200;
    public static final String VERSION_NAME = "2.0.0";

    /**
     * 构造函数
     */
    public BuildConfig() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static final String BUNDLE_NAME = "android-phone-mobilecommon-falcon";

    public static final String BUNDLE_VERSION = "1.6.31.170316220703";
}
