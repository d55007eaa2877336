package com.alipay.mobile.nebulabiz;

public final class BuildConfig {
  /** Whether this is a debug build. */
  public static final boolean DEBUG = false;
  /** Gradle allows customized applicationId. */
  public static final String APPLICATION_ID = "";
  public static final String BUNDLE_NAME = "android-phone-wallet-nebulabiz";
  public static final String BUNDLE_VERSION = "1.6.0.170419232244";
  /* Build type: debug, release */
  public static final String BUILD_TYPE = "release";
/** Product flavor. */
  public static final String FLAVOR = "";
  /** Gradle android::defaultConfig: versionCode */
  public static final int VERSION_CODE = 200;
  /** Gradle android::defaultConfig: versionName */
  public static final String VERSION_NAME = "2.0.0";
  }
