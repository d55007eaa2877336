package com.alipay.mobile.securitycommon.taobaobind;

/**
 * Generated string ids, referred to by name. toBind is the confirm button's label when the server
 * sends no btnMemo.
 */
public final class R$string {
  public static final int bindFail=0x49040000;
  public static final int bindFailTip=0x49040001;
  public static final int bindIKnow=0x49040002;
  public static final int bindTaobaoBindPhone=0x49040003;
  public static final int bind_success=0x49040004;
  public static final int bind_success_tip=0x49040005;
  public static final int bind_title=0x49040006;
  public static final int iKnow=0x49040007;
  public static final int loading=0x49040008;
  public static final int network_error_retry=0x49040009;
  public static final int system_error_try_later=0x4904000a;
  public static final int toBind=0x4904000b;
}
