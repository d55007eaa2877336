package com.alipay.mobile.nebulacore;

/**
 * Animation IDs. The upper 16 bits are 0x4C04 and the lower 16 bits are the entry. h5_tabswitch_in
 * is 1275330560 (0x4C040000, entry 0), and the six fields use entries 0 to 5.
 */
public final class R$anim
{
  public static final int h5_tabswitch_in = 1275330560;
  public static final int h5_tabswitch_out = 1275330561;
  public static final int h5_translate_in_left = 1275330562;
  public static final int h5_translate_in_right = 1275330563;
  public static final int h5_translate_out_left = 1275330564;
  public static final int h5_translate_out_right = 1275330565;
}
