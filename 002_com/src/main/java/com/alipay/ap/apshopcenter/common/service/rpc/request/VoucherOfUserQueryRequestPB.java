/*
 * Wire message for a paged query of the user's vouchers, holding a page number, a page size and a
 * voucher type. The tags run 1 to 3 in that order, and equals and hashCode use the same order.
 * hashCode caches its result in the hashCode field inherited from Message. Nothing in this class
 * assigns the DEFAULT_ values (page 1, size 20), so a new instance starts with every field null.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;

public final class VoucherOfUserQueryRequestPB
  extends Message
{
  public static final Integer DEFAULT_PAGENUM = Integer.valueOf(1);
  public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(20);
  public static final String DEFAULT_VOUCHERTYPE = "";
  public static final int TAG_PAGENUM = 1;
  public static final int TAG_PAGESIZE = 2;
  public static final int TAG_VOUCHERTYPE = 3;
  public Integer pageNum;
  public Integer pageSize;
  public String voucherType;
  
  public VoucherOfUserQueryRequestPB() {}
  
  /**
   * Copies all three references from other; passing null gives an empty message.
   */
  public VoucherOfUserQueryRequestPB(VoucherOfUserQueryRequestPB other)
  {
    super();
    if (other != null)
    {
      this.pageNum = other.pageNum;
      this.pageSize = other.pageSize;
      this.voucherType = other.voucherType;
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof VoucherOfUserQueryRequestPB)) {
      return false;
    }
    VoucherOfUserQueryRequestPB that = (VoucherOfUserQueryRequestPB)other;
    return (equals(this.pageNum, that.pageNum)) && (equals(this.pageSize, that.pageSize)) && (equals(this.voucherType, that.voucherType));
  }
  
  /**
   * Routes value to the field for tag and returns this. Tags 1 and 2 need an Integer and tag 3
   * needs a String, otherwise the cast throws ClassCastException; unknown tags are ignored.
   */
  public final VoucherOfUserQueryRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      this.pageNum = ((Integer)value);
      break;
    case 2: 
      this.pageSize = ((Integer)value);
      break;
    case 3: 
      this.voucherType = ((String)value);
      break;
    default: 
      break;
    }
    return this;
  }
  
  /**
   * Each field's hash is folded in with a multiplier of 37; for example pageNum 1, pageSize 20 and
   * a null voucherType give (1 * 37 + 20) * 37 + 0 = 2109. A result of 0 is recomputed on each
   * call.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.pageNum != null ? this.pageNum.hashCode() : 0;
      result = result * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
      result = result * 37 + (this.voucherType != null ? this.voucherType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
