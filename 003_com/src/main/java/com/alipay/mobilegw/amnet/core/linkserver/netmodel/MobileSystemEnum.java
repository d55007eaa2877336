/*
 * Enumerates device operating systems with their protobuf numbers, with 0 for UNKNOWN.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum MobileSystemEnum
  implements ProtoEnum
{
  UNKNOWN(0), 
  IOS(1), 
  ANDROID(2);

  private final int value;

  private MobileSystemEnum(int value)
  {
    this.value = value;
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Returns the number written on the wire, which for these three constants matches the ordinal.
   */
  public final int getValue()
  {
    return this.value;
  }
}
