/*
 * Wire message for a query keyed by seedId, userId and isFriend strings, tagged 1 to 3.
 * fillTagValue sets them by tag, the copy constructor copies them, and equals and hashCode compare
 * and hash the same three fields in tag order.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class CouponQueryPbReq extends Message {

  public static final int TAG_SEEDID = 1;
  public static final int TAG_USERID = 2;
  public static final int TAG_ISFRIEND = 3;

  /**
   * Fields are not set from these defaults, so each one starts null.
   */
  public static final String DEFAULT_SEEDID = "";
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_ISFRIEND = "";

  public String seedId;

  public String userId;

  public String isFriend;

  public CouponQueryPbReq() {
  }

  /**
   * A null source leaves all three fields null.
   */
  public CouponQueryPbReq(CouponQueryPbReq other) {
    super();
    if (other == null) return;
    this.seedId = other.seedId;
    this.userId = other.userId;
    this.isFriend = other.isFriend;
  }

  /**
   * Unknown tags are ignored, and this is returned either way; a non-String value throws
   * ClassCastException.
   */
  public final CouponQueryPbReq fillTagValue(int __tagId, Object __tagValue) {
    switch(__tagId) {
      case TAG_SEEDID: {
        seedId = (String) __tagValue;
        return this;
      }
      case TAG_USERID: {
        userId = (String) __tagValue;
        return this;
      }
      case TAG_ISFRIEND: {
        isFriend = (String) __tagValue;
        return this;
      }
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof CouponQueryPbReq)) {
      return false;
    }
    CouponQueryPbReq other = (CouponQueryPbReq) o;
    // Equal only when all three field pairs match under the inherited two-argument helper.
    return (equals(seedId, other.seedId))
       && (equals(userId, other.userId))
       && (equals(isFriend, other.isFriend));
  }

  @Override
  public final int hashCode() {
    // With only seedId set to "1", the hash is 49 * 37 * 37 = 67081, but with only isFriend set to
    // "1" it is 49, so field order shapes the result. An all-null message yields 0, which is never
    // cached and is rehashed each call.
    int result = hashCode;
    if(result == 0) {
      result = (seedId != null ? seedId.hashCode() : 0);
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (isFriend != null ? isFriend.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
