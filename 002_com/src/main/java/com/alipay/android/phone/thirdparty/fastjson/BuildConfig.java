package com.alipay.android.phone.thirdparty.fastjson;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alipay.android.phone.thirdparty.fastjson";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.54";
  public static final String BUNDLE_NAME = "android-phone-thirdparty-fastjson";
  public static final String BUNDLE_VERSION = "1.1.70.180403104807";
}
