/*
 * Holds a three-field Wire protobuf reply: a success flag, result code and description under tags
 * 1 to 3, the same layout as CommonResult. It is a separate final type, so its instanceof check in
 * equals never accepts a CommonResult even when every field matches.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteLiveResp extends Message
{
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

  public DeleteLiveResp()
  {
  }

  /**
   * Shallow copy of the three fields. A null other yields a message whose fields are all null.
   */
  public DeleteLiveResp(DeleteLiveResp other)
  {
    super();
    if (other == null)
      return;
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof DeleteLiveResp))
      return false;
    DeleteLiveResp other = (DeleteLiveResp)object;
    return equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.resultDesc, other.resultDesc);
  }

  /**
   * Casts value to the type of the field for tags 1 to 3, throwing ClassCastException on a
   * mismatch. Any other tag leaves the message unchanged.
   */
  public final DeleteLiveResp fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.success = (Boolean)value;
      break;
    case 2:
      this.resultCode = (Integer)value;
      break;
    case 3:
      this.resultDesc = (String)value;
      break;
    default:
      break;
    }
    return this;
  }

  // The result is cached in Message.hashCode; 0 means not yet computed.
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Worked example: with success = false, resultCode = 1 and resultDesc null, Boolean.FALSE
      // gives 1237. Then 1237 * 37 + 1 = 45770, and 45770 * 37 + 0 = 1693490, which is stored and
      // returned.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
