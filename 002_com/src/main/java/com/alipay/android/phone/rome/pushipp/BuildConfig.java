package com.alipay.android.phone.rome.pushipp;

import com.alipay.android.hackbyte.ClassVerifier;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alipay.android.phone.rome.pushipp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String BUNDLE_VERSION = "1.3.160727151928.171226161400";
    public static final int VERSION_CODE = 200;
    public static final String BUNDLE_NAME = "android-phone-wallet-pushipp";
    public static final String VERSION_NAME = "2.0.0";
    public static final String FLAVOR = "";

    public BuildConfig() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
