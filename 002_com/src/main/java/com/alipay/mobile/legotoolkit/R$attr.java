package com.alipay.mobile.legotoolkit;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Empty holder: this package declares no attribute ids.
 */
public final class R$attr {
  public R$attr() {
    // Boolean.FALSE unboxes to false, so this branch never runs; it only keeps a reference to
    // ClassVerifier in the class.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
