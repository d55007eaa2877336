package com.alipay.mobile.legotoolkit;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawable ids, consecutive in name order. Each equals the id of the same name in the
 * rtsharelocation R$drawable.
 */
public final class R$drawable {
  public static final int contact_account_icon = 1510080512;
  public static final int locate_bg_normal = 1510080513;
  public static final int locate_bg_press = 1510080514;
  public static final int locate_bg_selector = 1510080515;
  public static final int location_blue = 1510080516;
  public static final int location_gray = 1510080517;
  public static final int location_leave_btn_bg = 1510080518;
  public static final int location_quit_btn_bg = 1510080519;
  public static final int location_share_leave = 1510080520;
  public static final int location_share_leave_pressed = 1510080521;
  public static final int location_share_quit = 1510080522;
  public static final int location_share_quit_pressed = 1510080523;

  public R$drawable() {
    // Never runs, because Boolean.FALSE unboxes to false; it only references ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
