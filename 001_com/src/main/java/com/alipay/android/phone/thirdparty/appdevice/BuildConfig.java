package com.alipay.android.phone.thirdparty.appdevice;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
