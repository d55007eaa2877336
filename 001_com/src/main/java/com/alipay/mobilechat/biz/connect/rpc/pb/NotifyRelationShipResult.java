/*
 * Wire protobuf result returned by notifyVcardRelationShip, carrying only a success flag, an
 * integer result code and a text description as nullable fields.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NotifyRelationShipResult extends Message
{
  /**
   * Defaults are false, 0 and the empty string, but no constructor assigns them, so unset fields
   * stay null.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
  public static final String DEFAULT_RESULTDESC = "";
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer resultCode;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultDesc;

  public NotifyRelationShipResult()
  {
  }

  public NotifyRelationShipResult(NotifyRelationShipResult result)
  {
    super();
    // A null source yields an all-null result.
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.resultDesc = result.resultDesc;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof NotifyRelationShipResult))
      return false;
    NotifyRelationShipResult result = (NotifyRelationShipResult)other;
    return equals(this.success, result.success)
        && equals(this.resultCode, result.resultCode)
        && equals(this.resultDesc, result.resultDesc);
  }

  /**
   * Tags 1 to 3 cast value to Boolean, Integer and String; a mismatched type throws
   * ClassCastException and any other tag is ignored.
   */
  public final NotifyRelationShipResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.success = ((Boolean)value);
      return this;
    case 2:
      this.resultCode = ((Integer)value);
      return this;
    case 3:
      this.resultDesc = ((String)value);
      return this;
    default:
      return this;
    }
  }

  @Override
  public final int hashCode()
  {
    // cached in the inherited hashCode field; 0 means not yet computed
    int result = this.hashCode;
    // A hash that truly comes out as 0 is never cached and is recomputed on every call.
    if (result != 0)
      return result;
    // With success=true, resultCode=0 and no description: 1231, then 1231*37+0=45547, then
    // 45547*37+0=1685239, which is cached.
    result = this.success != null ? this.success.hashCode() : 0;
    result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
    result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
    this.hashCode = result;
    return result;
  }
}
