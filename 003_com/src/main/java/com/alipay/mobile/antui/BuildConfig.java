package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alipay.mobile.antui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
  public static final String BUNDLE_NAME = "android-phone-wallet-antui";
  public static final String BUNDLE_VERSION = "10.0.12.170413101500";

  public BuildConfig() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
