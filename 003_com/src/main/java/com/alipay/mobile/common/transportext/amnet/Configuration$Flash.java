package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

public class Configuration$Flash {
  /**
   * These defaults fall inside the PERIOD, COUNT and HOLDING bounds in Configuration.
   */
  public int period = 15;
  public int count = 10;
  public int holding = 1000;

  public Configuration$Flash() {
    // never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
