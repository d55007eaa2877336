package com.alipay.android.phone.falcon.camera;

import com.alipay.android.hackbyte.ClassVerifier;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alipay.android.phone.falcon.camera";
    public static final String BUILD_TYPE = "release";
    public static final String BUNDLE_NAME = "android-phone-mobilecommon-falconcamerabase";
    public static final String BUNDLE_VERSION = "1.6.9.180102221500";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 200;
    public static final String VERSION_NAME = "2.0.0";

    public BuildConfig() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
