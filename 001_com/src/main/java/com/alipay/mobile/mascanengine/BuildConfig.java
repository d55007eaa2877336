package com.alipay.mobile.mascanengine;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.alipay.mobile.mascanengine";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";

  public static final String BUNDLE_NAME = "android-phone-scancode-mascanengine";
  public static final String BUNDLE_VERSION = "2.0.0.170406103859";
}
