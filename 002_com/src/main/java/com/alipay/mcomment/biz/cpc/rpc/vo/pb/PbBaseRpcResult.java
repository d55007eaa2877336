/*
 * Carries the common outcome of an RPC call as a Wire message: a success flag, an integer result
 * code and three strings, followAction, baseExt and memo. Fields are set directly, through the
 * copy constructor (which accepts null), or through fillTagValue by tags 1 to 5. equals and
 * hashCode compare and hash all five fields in tag order.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class PbBaseRpcResult extends Message
{
  public static final String DEFAULT_BASEEXT = "";
  public static final String DEFAULT_FOLLOWACTION = "";
  public static final String DEFAULT_MEMO = "";
  public static final Integer DEFAULT_RESULTCODE = 0;
  /**
   * The instance fields start null, so success reads as absent rather than false until it is set.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final int TAG_BASEEXT = 4;
  public static final int TAG_FOLLOWACTION = 3;
  public static final int TAG_MEMO = 5;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_SUCCESS = 1;

  public String baseExt;

  public String followAction;

  public String memo;

  public Integer resultCode;

  public Boolean success;

  public PbBaseRpcResult()
  {
  }

  public PbBaseRpcResult(PbBaseRpcResult result)
  {
    super();
    if (result != null)
    {
      this.success = result.success;
      this.resultCode = result.resultCode;
      this.followAction = result.followAction;
      this.baseExt = result.baseExt;
      this.memo = result.memo;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PbBaseRpcResult))
      return false;
    PbBaseRpcResult result = (PbBaseRpcResult)other;
    return (equals(this.success, result.success)) && (equals(this.resultCode, result.resultCode)) && (equals(this.followAction, result.followAction)) && (equals(this.baseExt, result.baseExt)) && (equals(this.memo, result.memo));
  }

  /**
   * Tags outside 1 to 5 are ignored; a value of the wrong type fails at the cast with
   * ClassCastException.
   */
  public final PbBaseRpcResult fillTagValue(int tag, Object value)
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
    case 5:
      this.memo = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // Worked example: success = true alone gives 1231, then four multiplications by 37 give
      // 2,307,092,191, which wraps in int to -1,987,875,105, the value cached.
      i = this.success != null ? this.success.hashCode() : 0;
      i = i * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      i = i * 37 + (this.followAction != null ? this.followAction.hashCode() : 0);
      i = i * 37 + (this.baseExt != null ? this.baseExt.hashCode() : 0);
      i = i * 37 + (this.memo != null ? this.memo.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
