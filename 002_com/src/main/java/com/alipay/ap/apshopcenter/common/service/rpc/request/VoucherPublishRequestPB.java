/*
 * Wire message for publishing one voucher, carrying six String fields: voucher id, shop id, area
 * type, area code, channel info and spm info. The fields are declared alphabetically, but the copy
 * constructor, equals and hashCode walk them in tag order from voucherId (1) to spmInfo (6).
 * fillTagValue sets a single field by its tag number. hashCode caches its result in the hashCode
 * field inherited from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;

public final class VoucherPublishRequestPB
  extends Message
{
  public static final String DEFAULT_AREACODE = "";
  public static final String DEFAULT_AREATYPE = "";
  public static final String DEFAULT_CHINFO = "";
  public static final String DEFAULT_SHOPID = "";
  public static final String DEFAULT_SPMINFO = "";
  public static final String DEFAULT_VOUCHERID = "";
  /**
   * These numbers must match the case labels in fillTagValue; changing one without the other sends
   * values to the wrong field.
   */
  public static final int TAG_AREACODE = 4;
  public static final int TAG_AREATYPE = 3;
  public static final int TAG_CHINFO = 5;
  public static final int TAG_SHOPID = 2;
  public static final int TAG_SPMINFO = 6;
  public static final int TAG_VOUCHERID = 1;
  public String areaCode;
  public String areaType;
  public String chInfo;
  public String shopId;
  public String spmInfo;
  public String voucherId;
  
  public VoucherPublishRequestPB() {}
  
  /**
   * Copies all six references from other; passing null leaves every field null.
   */
  public VoucherPublishRequestPB(VoucherPublishRequestPB other)
  {
    super();
    if (other != null)
    {
      this.voucherId = other.voucherId;
      this.shopId = other.shopId;
      this.areaType = other.areaType;
      this.areaCode = other.areaCode;
      this.chInfo = other.chInfo;
      this.spmInfo = other.spmInfo;
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof VoucherPublishRequestPB)) {
      return false;
    }
    VoucherPublishRequestPB that = (VoucherPublishRequestPB)other;
    return (equals(this.voucherId, that.voucherId)) && (equals(this.shopId, that.shopId)) && (equals(this.areaType, that.areaType)) && (equals(this.areaCode, that.areaCode)) && (equals(this.chInfo, that.chInfo)) && (equals(this.spmInfo, that.spmInfo));
  }
  
  /**
   * Casts every value to String before storing it and returns this for chaining; for example
   * fillTagValue(4, code) sets areaCode. Unknown tags are ignored.
   */
  public final VoucherPublishRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      this.voucherId = ((String)value);
      break;
    case 2: 
      this.shopId = ((String)value);
      break;
    case 3: 
      this.areaType = ((String)value);
      break;
    case 4: 
      this.areaCode = ((String)value);
      break;
    case 5: 
      this.chInfo = ((String)value);
      break;
    case 6: 
      this.spmInfo = ((String)value);
      break;
    default: 
      break;
    }
    return this;
  }
  
  /**
   * Folds the fields in tag order, multiplying by 37 each step, so reordering the lines changes
   * every hash; for example, with only voucherId set, its hash h ends up as h multiplied by 37
   * five times. An all-null message hashes to 0 and is recomputed on each call.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.voucherId != null ? this.voucherId.hashCode() : 0;
      result = result * 37 + (this.shopId != null ? this.shopId.hashCode() : 0);
      result = result * 37 + (this.areaType != null ? this.areaType.hashCode() : 0);
      result = result * 37 + (this.areaCode != null ? this.areaCode.hashCode() : 0);
      result = result * 37 + (this.chInfo != null ? this.chInfo.hashCode() : 0);
      result = result * 37 + (this.spmInfo != null ? this.spmInfo.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
