package com.alipay.android.phone.thirdparty.androidsupportpalette;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
}
