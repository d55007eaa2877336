/*
 * Protobuf enum naming the client operating system; getValue yields the number written on the
 * wire, 0 for ANDROID and 1 for IOS.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum OsType
  implements ProtoEnum
{
  ANDROID(0),
  IOS(1);
  
  private final int value;
  
  private OsType(int value)
  {
    this.value = value;
    // Never taken; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final int getValue()
  {
    return this.value;
  }
}
