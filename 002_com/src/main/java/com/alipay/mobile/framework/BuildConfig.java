package com.alipay.mobile.framework;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alipay.mobile.framework";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String BUNDLE_NAME = "android-phone-mobilesdk-framework";
  public static final String BUNDLE_VERSION = "2.5.7.180428141304";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
}
