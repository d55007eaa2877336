package com.alipay.android.phone.thirdparty.androidannotations;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public BuildConfig() {
    if (Boolean.FALSE) {
        ClassVerifier.class.toString();
    }
  }
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alipay.android.phone.thirdparty.androidannotations";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
  public static final String BUNDLE_NAME = "android-phone-thirdparty-androidannotations";
  public static final String BUNDLE_VERSION = "9.6.6.180102221133";
}
