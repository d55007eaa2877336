package com.alipay.mobile.openplatform.common;

/**
 * Ids are not in declaration order: the tips id falls between the other two.
 */
public final class R$string {
  public static final int openplatform_app_gotoMore = 0x35030000;
  public static final int openplatform_app_login_exception = 0x35030002;
  public static final int openplatform_app_tips = 0x35030001;
}
