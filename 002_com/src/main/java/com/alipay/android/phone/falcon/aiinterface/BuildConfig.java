package com.alipay.android.phone.falcon.aiinterface;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * A convenient access to some build time configuration
 */
 public final class BuildConfig {

    public BuildConfig() {
    if (Boolean.FALSE) {ClassVerifier.class.toString();}
  }


  /**
   * DEBUG flag
   */
  public static final boolean DEBUG = false;

  /**
   * App ID
   */
  public static final String APPLICATION_ID = "com.alipay.android.phone.falcon.falconrecmanager";

  /**
   * Build type
   */
  public static final String BUILD_TYPE = "release";

  /**
   * Build flavor
   */
  public static final String FLAVOR = "";

  /**
   * Version code
   */
  public static final int VERSION_CODE = 200;

  /**
   * Version name
   */
  public static final String VERSION_NAME = "2.0.0";

  /**
   * Bundle name
   */
   public static final String BUNDLE_NAME = "android-phone-mobilecommon-falconrecmanager";
   public static final String BUNDLE_VERSION = "1.0.0.180102132516";




  }
