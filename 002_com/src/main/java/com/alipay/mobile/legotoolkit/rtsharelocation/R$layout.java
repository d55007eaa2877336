package com.alipay.mobile.legotoolkit.rtsharelocation;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout ids; share_gallery_item is inflated once per gallery entry.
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
