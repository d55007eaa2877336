package com.alipay.mobile.legotoolkit;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Same value as location_round_icon_border in the rtsharelocation R$dimen.
 */
public final class R$dimen {
  public static final int location_round_icon_border = 1510277120;

  public R$dimen() {
    // Never runs, because Boolean.FALSE unboxes to false; it only references ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
