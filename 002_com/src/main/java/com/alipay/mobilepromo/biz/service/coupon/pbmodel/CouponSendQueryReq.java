/*
 * Single-field Wire message carrying bizUniqueId under tag 1, with tag-based setting, copying,
 * equality and a cached hash.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class CouponSendQueryReq extends Message {

  public static final int TAG_BIZUNIQUEID = 1;

  public static final String DEFAULT_BIZUNIQUEID = "";

  public String bizUniqueId;

  /**
   * The field starts null, not DEFAULT_BIZUNIQUEID.
   */
  public CouponSendQueryReq() {
  }

  public CouponSendQueryReq(CouponSendQueryReq other) {
    super();
    if (other == null) return;
    this.bizUniqueId = other.bizUniqueId;
  }

  /**
   * Only tag 1 sets bizUniqueId; any other tag returns this unchanged, and a non-String value
   * throws ClassCastException.
   */
  public final CouponSendQueryReq fillTagValue(int __tagId, Object __tagValue) {
    switch(__tagId) {
      case TAG_BIZUNIQUEID: {
        bizUniqueId = (String) __tagValue;
        return this;
      }
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof CouponSendQueryReq)) {
      return false;
    }
    CouponSendQueryReq other = (CouponSendQueryReq) o;
    return (equals(bizUniqueId, other.bizUniqueId));
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // The hash is just the string's own hash; a null bizUniqueId gives 0, which is never cached
    // and is recomputed on each call.
    if(result == 0) {
      result = (bizUniqueId != null ? bizUniqueId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
