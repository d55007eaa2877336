package com.lorrezo.android.asyncdisplay.build;

import com.alipay.android.hackbyte.ClassVerifier;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorrezo.android.asyncdisplay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
  public static final String BUNDLE_NAME = "com-lorrezo-android-asyncdisplay";
  public static final String BUNDLE_VERSION = "1.0.0.180104190816";

  public BuildConfig() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
