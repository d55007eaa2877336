/*
 * Wire message asking for a shop's photos. Its only field is shopId, tag 1, which the copy
 * constructor, equals, fillTagValue and hashCode all handle.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;

public final class ShopPhotoQueryRequestPB
  extends Message
{
  public static final String DEFAULT_SHOPID = "";
  public static final int TAG_SHOPID = 1;
  public String shopId;
  
  public ShopPhotoQueryRequestPB() {}
  
  public ShopPhotoQueryRequestPB(ShopPhotoQueryRequestPB other)
  {
    super();
    if (other != null) {
      this.shopId = other.shopId;
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ShopPhotoQueryRequestPB)) {
      return false;
    }
    return equals(this.shopId, ((ShopPhotoQueryRequestPB)other).shopId);
  }
  
  /**
   * Only tag 1 is recognised; it stores value as shopId after a String cast, and any other tag
   * leaves the message unchanged.
   */
  public final ShopPhotoQueryRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      this.shopId = ((String)value);
      break;
    default: 
      break;
    }
    return this;
  }
  
  /**
   * The hash is shopId's own hash, or 0 when shopId is null.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.shopId != null ? this.shopId.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
}
