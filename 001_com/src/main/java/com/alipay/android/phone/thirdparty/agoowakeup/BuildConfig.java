package com.alipay.android.phone.thirdparty.agoowakeup;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
