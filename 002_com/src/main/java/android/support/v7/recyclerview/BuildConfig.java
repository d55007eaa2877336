package android.support.v7.recyclerview;

import com.alipay.android.hackbyte.ClassVerifier;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.alipay.mobile.framework";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final String BUNDLE_NAME = "android-phone-thirdparty-androidsupportrecyclerview";
  public static final String BUNDLE_VERSION = "7.23.2.1";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";

  public BuildConfig() {
    // Never taken; only keeps a reference to ClassVerifier in the bytecode.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
