package com.alipay.mobileapi.pushcore.build;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.alipay.mobileapi.pushcore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
    public static final String BUNDLE_VERSION = "1.0.0.171018171133";
    public static final String BUNDLE_NAME = "mobileapi-pushcore";
    public static final boolean DEBUG = false;

  public BuildConfig() {
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
