package com.alipay.mobile.legotoolkit;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Same layout ids as the rtsharelocation R$layout.
 */
public final class R$layout {
  public static final int location_share_activity = 1510146048;
  public static final int share_gallery_item = 1510146049;

  public R$layout() {
    // Never runs; it only references ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
