package com.belrovia.wealth.portfolio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belrovia.wealth.stock.portfolio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "3.0.0";

  public static final String BUNDLE_VERSION = "1.0.0.180417155051";
  public static final String BUNDLE_NAME = "android-phone-wallet-portfolio";
}
