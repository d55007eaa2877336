package com.alipay.mobile.apiexecutor.app;

import com.alipay.android.hackbyte.ClassVerifier;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.alipay.mobile.apiexecutor.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
  // Fields from build type: release
  public static final boolean DEBUG = false;
  // Fields from the variant
  public static final String BUNDLE_NAME = "android-phone-wallet-apiexecutor";
  public static final String BUNDLE_VERSION = "10.1.20.180315115911";

  public BuildConfig() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
