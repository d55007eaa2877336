package com.alipay.mobile.openplatform.common;

/**
 * Android drawable resource id for this package.
 */
public final class R$drawable {
  public static final int app_default = 0x35020000;
}
