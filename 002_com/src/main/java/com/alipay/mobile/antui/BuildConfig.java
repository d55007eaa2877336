package com.alipay.mobile.antui;

public final class BuildConfig {
  /**
   * antui jar架构版本号
   */
  public static final String BUNDLE_VERSION = "10.1.22.180503160328";
  /**
   * antui jar架构名称
   */
  public static final String BUNDLE_NAME = "android-phone-wallet-antui";

  /**
   * 描述：包名。
   */
  public static final String APPLICATION_ID = "com.alipay.mobile.antui";
  /**
   * 描述：gradle 构建类型
   */
  public static final String BUILD_TYPE = "release";
  /**
   * 描述：多渠道名称。
   */
  public static final String FLAVOR = "";
  /**
   * 描述：版本号。
   */
  public static final int VERSION_CODE = 200;
  /**
   * 描述：版本名称。
   */
  public static final String VERSION_NAME = "2.0.0";
  /**
   * 描述：常量，debug或者release。
   */
  public static final boolean DEBUG = false;
}
