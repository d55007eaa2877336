package com.alipay.android.phone.mobilecommon.tag;

public final class BuildConfig {
  public final static boolean DEBUG = true;
  public final static String BUNDLE_VERSION = "1.4.0.160708144627";
  public final static String BUNDLE_NAME = "android-phone-mobilecommon-tag";
}
