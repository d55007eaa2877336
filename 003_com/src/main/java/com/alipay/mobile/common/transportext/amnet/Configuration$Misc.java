package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

public class Configuration$Misc {
  public int pending = -1;
  /**
   * Only reset, zip, shortcut and enableZstd have real defaults; -1 marks the rest as unset.
   */
  public int reset = 1;
  public int compress = -1;
  public int zip = 256;
  public int shortcut = 0;
  public int log = -1;
  public boolean enableZstd = true;

  public Configuration$Misc() {
    // never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
