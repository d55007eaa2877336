package com.alipay.mobile.securitycommon.taobaobind;

/**
 * Generated view ids; names must match the layout ids, including the comfirmSetting spelling.
 */
public final class R$id {
  public static final int bindErrorLayout=0x49070007;
  public static final int comfirmSetting=0x49070006;
  public static final int imageTip=0x49070002;
  public static final int set_layout=0x49070000;
  public static final int textTip=0x49070003;
  public static final int textTip1=0x49070004;
  public static final int textTip2=0x49070005;
  public static final int titleBar=0x49070001;
}
