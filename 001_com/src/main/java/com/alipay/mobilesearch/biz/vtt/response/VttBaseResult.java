/*
 * Carries a success flag, result code and two strings as a Wire message nested inside
 * VoiceToTextRpcResult. Tags run in the reverse of declaration order, and the copy constructor,
 * fillTagValue, equals and hashCode all follow tag order: success, resultCode, followAction,
 * baseExt.
 */
package com.alipay.mobilesearch.biz.vtt.response;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VttBaseResult extends Message
{
  public static final String DEFAULT_BASEEXT = "";
  public static final String DEFAULT_FOLLOWACTION = "";
  /**
   * The constructors here don't assign the DEFAULT_ values, so unset fields stay null. Callers
   * must apply these defaults themselves.
   */
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_BASEEXT = 4;
  public static final int TAG_FOLLOWACTION = 3;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_SUCCESS = 1;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String baseExt;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String followAction;

  /**
   * These are boxed types, so a missing value is null rather than 0 or false.
   */
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer resultCode;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  public VttBaseResult()
  {
  }

  public VttBaseResult(VttBaseResult result)
  {
    super();
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.followAction = result.followAction;
    this.baseExt = result.baseExt;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof VttBaseResult))
      return false;
    VttBaseResult result = (VttBaseResult)other;
    return (equals(this.success, result.success)) && (equals(this.resultCode, result.resultCode)) && (equals(this.followAction, result.followAction)) && (equals(this.baseExt, result.baseExt));
  }

  /**
   * Casts must match the tag: Boolean for 1, Integer for 2, String for 3 and 4. Any other tag is
   * ignored.
   */
  public final VttBaseResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.success = ((Boolean)value);
      break;
    case 2:
      this.resultCode = ((Integer)value);
      break;
    case 3:
      this.followAction = ((String)value);
      break;
    case 4:
      this.baseExt = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int successHash = this.success != null ? this.success.hashCode() : 0;
      int resultCodeHash = this.resultCode != null ? this.resultCode.hashCode() : 0;
      int followActionHash = this.followAction != null ? this.followAction.hashCode() : 0;
      int baseExtHash = this.baseExt != null ? this.baseExt.hashCode() : 0;
      // For example, success=TRUE (hash 1231) with everything else null gives
      // 37*(0+37*(0+1231*37))+0 = 62353843.
      result = (37 * (followActionHash + (37 * (resultCodeHash + successHash * 37)))) + baseExtHash;
      this.hashCode = result;
    }
    return result;
  }
}
