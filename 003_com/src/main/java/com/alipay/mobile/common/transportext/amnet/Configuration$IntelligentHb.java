package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

public class Configuration$IntelligentHb {
  public int timeout = 15;
  public int minHb = 80;
  public int maxHb = 1200;
  public int step = 60;
  public int nKeep = 3;
  public int nFail = 3;
  /**
   * One week in milliseconds: 7 * 24 * 3600 * 1000 = 604,800,000.
   */
  public long timeInvalid = 7 * 24 * 3600 * 1000L;
  public boolean upAptotic = false;

  public Configuration$IntelligentHb() {
    // never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
