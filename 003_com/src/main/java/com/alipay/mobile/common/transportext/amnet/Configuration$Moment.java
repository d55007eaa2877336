/*
 * Holds a point in time as separate year-to-second fields plus an absolute flag; all start at zero
 * except second, which starts at -1.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

public class Configuration$Moment {
  public boolean absolute = false;
  public int year = 0;
  public int month = 0;
  public int day = 0;
  public int hour = 0;
  public int minute = 0;
  public int second = -1;

  public Configuration$Moment() {
    // never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
