package com.alipay.android.phone.thirdparty.huawei.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alipay.android.phone.thirdparty.huawei.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 255;
  public static final String VERSION_NAME = "";
  public static final String BUNDLE_NAME = "android-phone-thirdparty-huaweipush";
  public static final String BUNDLE_VERSION = "1.0.0.180409142551";
}
