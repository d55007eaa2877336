/*
 * Enumerates network kinds with their protobuf numbers, which skip 2.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum MobileNetworkEnum
  implements ProtoEnum
{
  OTHER(0), 
  G2NET(1), 
  G2WAP(3), 
  G3(4), 
  G4(5), 
  WIFI(6);

  private final int value;

  private MobileNetworkEnum(int value)
  {
    this.value = value;
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Returns the wire number, not the ordinal: G2WAP has ordinal 2 but value 3, and WIFI has
   * ordinal 5 but value 6.
   */
  public final int getValue()
  {
    return this.value;
  }
}
