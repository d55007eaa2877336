package com.ant.phone.airecognize;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ant.phone.airecognize";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
  public static final String BUNDLE_VERSION = "1.0.1.180423114143";
  public static final String BUNDLE_NAME = "multimedia-airecognize";
}
