package com.alipay.mobile.securitycommon.taobaobind;

/**
 * Generated layout ids; refer to them by name, since rebuilding resources can change the values.
 */
public final class R$layout {
  public static final int activity_account_bind=0x49030000;
  public static final int activity_account_bind_waiting=0x49030001;
}
