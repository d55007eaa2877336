package com.alipay.android.phone.falcon.service;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String BUNDLE_NAME = "android-phone-mobilecommon-falconservice";
    public static final String BUNDLE_VERSION = "1.6.8.161104115732";
}
