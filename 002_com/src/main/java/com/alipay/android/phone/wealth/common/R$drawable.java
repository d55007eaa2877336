package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$drawable {
  /**
   * Drawable IDs share package 0x51 and type 0x02; the low 16 bits count up from 0 in declaration
   * order.
   */
  public static final int keypad_button_c = 1359085568; /* 0x51020000 */
  public static final int keypad_button_normal = 1359085569; /* 0x51020001 */
  public static final int keypad_button_ok = 1359085570; /* 0x51020002 */
  public static final int quickpay_keypad_1 = 1359085571; /* 0x51020003 */
  public static final int quickpay_keypad_2 = 1359085572; /* 0x51020004 */
  public static final int quickpay_keypad_3 = 1359085573; /* 0x51020005 */
  public static final int quickpay_keypad_4 = 1359085574; /* 0x51020006 */
  public static final int quickpay_keypad_6 = 1359085575; /* 0x51020007 */
  public R$drawable() {
    if (Boolean.FALSE) ClassVerifier.class.toString();
  }
}
