package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Left at false, -1 and null when no detect settings were given.
 */
public class Configuration$Detect {
  public boolean on = false;
  public int sleep = -1;
  public Configuration$DetectInf[] inf = null;

  public Configuration$Detect() {
    // never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
