package com.alipay.mobile.framework;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
