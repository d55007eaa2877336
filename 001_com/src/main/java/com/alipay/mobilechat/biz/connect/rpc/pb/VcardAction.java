/*
 * Maps each vcard action to a fixed integer wire value, which getValue returns for ProtoEnum.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.ProtoEnum;

public enum VcardAction
  implements ProtoEnum
{
  NONE(0),
  INSERT(1),
  MODIFY(2),
  DELETE(3);

  private final int value;

  private VcardAction(int value)
  {
    this.value = value;
  }

  public final int getValue()
  {
    return this.value;
  }
}
