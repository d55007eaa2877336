/*
 * Carries the settings of a missile request as public fields: a Configuration$Moment, target
 * Remote addresses, raw static payloads and int or long limits, with -1 for unset and wifi on by
 * default.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class Configuration$Missile {
  public Configuration$Moment moment = null;
  public List<Configuration.Remote> address = null;
  public List<byte[]> static_data = null;
  public int dynamic_min = -1;
  public int dynamic_max = -1;
  public int tps = -1;
  public int link = -1;
  public int delay = -1;
  public long duration = -1;
  public boolean wifi = true;

  public Configuration$Missile() {
    // never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
