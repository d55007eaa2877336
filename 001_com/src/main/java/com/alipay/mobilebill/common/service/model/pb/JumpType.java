/*
 * Protobuf enum for ActionParam.type; encoded messages carry the number from getValue, 1 for APP
 * and 2 for SCHEMA, not the name, so these numbers must stay fixed for old data to decode.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.ProtoEnum;

public enum JumpType
  implements ProtoEnum
{
  APP(1),
  SCHEMA(2);

  private final int value;

  private JumpType(int paramInt)
  {
    this.value = paramInt;
  }

  public final int getValue()
  {
    return this.value;
  }
}
