package com.alipay.mobile.legotoolkit;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View ids; each equals the id of the same name in the rtsharelocation R$id.
 */
public final class R$id {
  public static final int back = 1510342658;
  public static final int container = 1510342659;
  public static final int gallery = 1510342661;
  public static final int location_share_back = 1510342663;
  public static final int location_share_back_hover = 1510342664;
  public static final int map_container = 1510342656;
  public static final int quit = 1510342657;
  public static final int scroll = 1510342660;
  public static final int tip = 1510342662;
  public static final int userIcon = 1510342665;

  public R$id() {
    // Never runs; it only references ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
