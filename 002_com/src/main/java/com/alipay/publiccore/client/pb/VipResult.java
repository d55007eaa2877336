/*
 * Holds success, resultCode and resultMsg as a Wire protobuf message, filled directly, by copy, or
 * by tag number. equals and hashCode cover all three fields, and the hash is cached once computed.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class VipResult extends Message
{
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(200);
  public static final String DEFAULT_RESULTMSG = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTMSG = 3;
  public static final int TAG_SUCCESS = 1;

  public Integer resultCode;

  public String resultMsg;

  public Boolean success;

  public VipResult()
  {
  }

  /**
   * A null source leaves all three fields null.
   */
  public VipResult(VipResult result)
  {
    super();
    if (result != null) {
      this.success = result.success;
      this.resultCode = result.resultCode;
      this.resultMsg = result.resultMsg;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof VipResult)) {
      return false;
    }
    VipResult result = (VipResult)other;
    return (equals(this.success, result.success)) && (equals(this.resultCode, result.resultCode)) && (equals(this.resultMsg, result.resultMsg));
  }

  /**
   * Tags 1, 2 and 3 set success, resultCode and resultMsg; unknown tags are ignored, and the value
   * is cast to the field's type.
   */
  public final VipResult fillTagValue(int tag, Object value)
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
      this.resultMsg = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int successHash = this.success != null ? this.success.hashCode() : 0;
      int resultCodeHash = this.resultCode != null ? this.resultCode.hashCode() : 0;
      int resultMsgHash = this.resultMsg != null ? this.resultMsg.hashCode() : 0;
      // With success true (1231), resultCode 200 and a null resultMsg: 37*(200 + 1231*37) + 0 =
      // 1692639. The result is stored so later calls skip this work, unless the result was 0.
      result = 37 * (resultCodeHash + successHash * 37) + resultMsgHash;
      // cache the computed hash
      this.hashCode = result;
    }
    return result;
  }
}
