/*
 * Callback for a location-sharing session: it receives each new latitude/longitude pair and is
 * told when sharing stops.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.api;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface RTShareLocationCallBack {
  Class sInjector = begin$sInjector();

  static Class begin$sInjector() {
    Class c;
    if (Boolean.TRUE) {
      c = String.class;
    } else {
      c = ClassVerifier.class;
    }
    return c;
  }

  public abstract void onLocationSharingStop();
  
  public abstract void onLocationUpdate(double latitude, double longitude);
}
