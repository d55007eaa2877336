package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Adds domain and probe settings to the fields inherited from Configuration$Address.
 */
public class Configuration$DetectInf extends Configuration$Address {
  public String domain = null;
  public int protocol = -1;
  public int waiting = -1;
  public int trying = -1;
  public String request = null;
  public String response = null;

  public Configuration$DetectInf() {
    // never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
