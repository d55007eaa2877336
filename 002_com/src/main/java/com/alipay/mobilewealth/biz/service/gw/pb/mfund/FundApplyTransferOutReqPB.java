/*
 * Wire protocol-buffer message with two string fields, tag 1 and tag 2. Like the other messages in
 * this package, it is filled through fillTagValue or the copy constructor, and its hash is cached
 * after the first hashCode call.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

public final class FundApplyTransferOutReqPB extends Message
{
  public static final String DEFAULT_FUNDCODE = "";
  public static final String DEFAULT_TRANSFERTYPE = "";
  public static final int TAG_FUNDCODE = 1;
  public static final int TAG_TRANSFERTYPE = 2;

  public String fundCode;

  public String transferType;

  public FundApplyTransferOutReqPB()
  {
  }

  public FundApplyTransferOutReqPB(FundApplyTransferOutReqPB other)
  {
    super();
    if (other == null)
      return;
    // Strings are immutable, so sharing both references gives the copy the same values as the
    // source.
    this.fundCode = other.fundCode;
    this.transferType = other.transferType;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof FundApplyTransferOutReqPB))
      return false;
    FundApplyTransferOutReqPB that = (FundApplyTransferOutReqPB)obj;
    return (equals(this.fundCode, that.fundCode)) && (equals(this.transferType, that.transferType));
  }

  // Sets the field identified by the given tag; unknown tags are ignored.
  public final FundApplyTransferOutReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.fundCode = ((String)value);
      break;
    case 2:
      this.transferType = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = 0;
    int j = this.hashCode;
    if (j == 0)
    {
      // The fundCode hash is scaled by 37 before the transferType hash is added. For example,
      // fundCode "A" (hash 65) with a null transferType gives 65 * 37 + 0 = 2405.
      int k = (this.fundCode != null ? this.fundCode.hashCode() : 0) * 37;
      if (this.transferType != null)
        i = this.transferType.hashCode();
      // When both fields are null the result is 0, which the cache treats as "not yet computed",
      // so it is recomputed on every call.
      j = k + i;
      this.hashCode = j;
    }
    return j;
  }
}
