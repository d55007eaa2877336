package com.alipay.android.phone.namecertify.api;

import com.alipay.android.hackbyte.ClassVerifier;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alipay.android.phone.namecertify.api";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String BUNDLE_NAME = "android-phone-securitycommon-namecertify";
    public static final String BUNDLE_VERSION = "1.6.6.170216111314";
    public static final int VERSION_CODE = 200;
    public static final String VERSION_NAME = "2.0.0";

    public BuildConfig() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
