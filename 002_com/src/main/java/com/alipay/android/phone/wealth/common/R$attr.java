package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$attr {
  public R$attr() {
    // Boolean.FALSE unboxes to false, so this call never runs; only the reference remains.
    if (Boolean.FALSE) ClassVerifier.class.toString();
  }
}
