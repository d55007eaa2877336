/*
 * Wire message asking for one shop's details, with a shop id at tag 1 and a recommendation id at
 * tag 2. The copy constructor, equals, fillTagValue and hashCode all handle the same two fields,
 * always shopId first. hashCode caches its result in the hashCode field inherited from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;

public final class ShopDetailRequestPB
  extends Message
{
  public static final String DEFAULT_RECOMMENDID = "";
  public static final String DEFAULT_SHOPID = "";
  public static final int TAG_RECOMMENDID = 2;
  public static final int TAG_SHOPID = 1;
  public String recommendId;
  public String shopId;
  
  public ShopDetailRequestPB() {}
  
  public ShopDetailRequestPB(ShopDetailRequestPB other)
  {
    super();
    if (other != null)
    {
      this.shopId = other.shopId;
      this.recommendId = other.recommendId;
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ShopDetailRequestPB)) {
      return false;
    }
    ShopDetailRequestPB that = (ShopDetailRequestPB)other;
    return (equals(this.shopId, that.shopId)) && (equals(this.recommendId, that.recommendId));
  }
  
  /**
   * Routes value to the field for tag and returns this; unknown tags are ignored, and a non-String
   * value throws ClassCastException.
   */
  public final ShopDetailRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      this.shopId = ((String)value);
      break;
    case 2: 
      this.recommendId = ((String)value);
      break;
    default: 
      break;
    }
    return this;
  }
  
  /**
   * When both fields are null the hash is 0, which looks the same as an empty cache, so it is
   * recomputed on every call.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.shopId != null ? this.shopId.hashCode() : 0;
      result = result * 37 + (this.recommendId != null ? this.recommendId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
