/*
 * Wire message for a paged shop-comment query, holding a shop id, a page size and a last-seen id.
 * Each field has a tag number, and fillTagValue uses it to set that field. equals and hashCode
 * compare the same three fields in tag order. hashCode caches its result in the hashCode field
 * inherited from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;

public final class ShopCommentQueryRequestPB
  extends Message
{
  public static final String DEFAULT_LASTID = "";
  public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(20);
  public static final String DEFAULT_SHOPID = "";
  public static final int TAG_LASTID = 3;
  public static final int TAG_PAGESIZE = 2;
  public static final int TAG_SHOPID = 1;
  public String lastId;
  public Integer pageSize;
  public String shopId;
  
  public ShopCommentQueryRequestPB() {}
  
  /**
   * Copies all three references from other; a null other leaves every field null, the same as the
   * no-argument constructor.
   */
  public ShopCommentQueryRequestPB(ShopCommentQueryRequestPB other)
  {
    super();
    if (other != null)
    {
      this.shopId = other.shopId;
      this.pageSize = other.pageSize;
      this.lastId = other.lastId;
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ShopCommentQueryRequestPB)) {
      return false;
    }
    ShopCommentQueryRequestPB that = (ShopCommentQueryRequestPB)other;
    return (equals(this.shopId, that.shopId)) && (equals(this.pageSize, that.pageSize)) && (equals(this.lastId, that.lastId));
  }
  
  /**
   * Sets the field whose TAG_ constant equals tag and returns this, so calls can be chained; for
   * example fillTagValue(2, 20) sets pageSize to 20. Unknown tags are ignored, and a value of the
   * wrong type throws ClassCastException.
   */
  public final ShopCommentQueryRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      this.shopId = ((String)value);
      break;
    case 2: 
      this.pageSize = ((Integer)value);
      break;
    case 3: 
      this.lastId = ((String)value);
      break;
    default: 
      break;
    }
    return this;
  }
  
  /**
   * A result of 0 counts as not yet computed, so it is worked out again on each call; for example,
   * with only pageSize set to 20, the hash is (20) * 37 + 0 = 740.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.shopId != null ? this.shopId.hashCode() : 0;
      result = result * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
      result = result * 37 + (this.lastId != null ? this.lastId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
