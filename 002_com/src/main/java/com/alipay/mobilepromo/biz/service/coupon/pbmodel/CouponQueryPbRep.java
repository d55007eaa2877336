/*
 * Wire message holding a coupon query outcome: a Boolean success flag, errorCode, memo, isFriend
 * and prizeAmount strings, and a nested PrizeMerchantInfo message, each bound to a tag from 1 to
 * 6. fillTagValue sets one field by tag, the copy constructor copies all six, and equals and
 * hashCode both walk the same six fields in tag order. hashCode stores its result in the inherited
 * hashCode field and reuses it on later calls.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class CouponQueryPbRep extends Message {

  /**
   * The switch in fillTagValue keys on these constants, so each tag must stay unique within the
   * class.
   */
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_ERRORCODE = 2;
  public static final int TAG_MEMO = 3;
  public static final int TAG_ISFRIEND = 4;
  public static final int TAG_PRIZEAMOUNT = 5;
  public static final int TAG_PRIZEMERCHANTINFO = 6;

  /**
   * Fields are not initialised from these defaults, so a new message starts with every field null
   * rather than false or empty.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final String DEFAULT_ERRORCODE = "";
  public static final String DEFAULT_MEMO = "";
  public static final String DEFAULT_ISFRIEND = "";
  public static final String DEFAULT_PRIZEAMOUNT = "";

  public Boolean success;

  public String errorCode;

  public String memo;

  public String isFriend;

  public String prizeAmount;

  public PrizeMerchantInfo prizeMerchantInfo;

  public CouponQueryPbRep() {
  }

  /**
   * Copies references only, so the copy shares the same PrizeMerchantInfo instance; a null source
   * leaves every field null.
   */
  public CouponQueryPbRep(CouponQueryPbRep other) {
    super();
    if (other == null) return;
    this.success = other.success;
    this.errorCode = other.errorCode;
    this.memo = other.memo;
    this.isFriend = other.isFriend;
    this.prizeAmount = other.prizeAmount;
    this.prizeMerchantInfo = other.prizeMerchantInfo;
  }

  /**
   * Sets the field for the tag and returns this for chaining; an unknown tag changes nothing, and
   * a value of the wrong type throws ClassCastException.
   */
  public final CouponQueryPbRep fillTagValue(int __tagId, Object __tagValue) {
    switch(__tagId) {
      case TAG_SUCCESS: {
        success = (Boolean) __tagValue;
        return this;
      }
      case TAG_ERRORCODE: {
        errorCode = (String) __tagValue;
        return this;
      }
      case TAG_MEMO: {
        memo = (String) __tagValue;
        return this;
      }
      case TAG_ISFRIEND: {
        isFriend = (String) __tagValue;
        return this;
      }
      case TAG_PRIZEAMOUNT: {
        prizeAmount = (String) __tagValue;
        return this;
      }
      case TAG_PRIZEMERCHANTINFO: {
        prizeMerchantInfo = (PrizeMerchantInfo) __tagValue;
        return this;
      }
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    // A null argument fails the instanceof test and returns false; the class is final, so no
    // subclass can make equality one-sided.
    if(o == this) return true;
    if(!(o instanceof CouponQueryPbRep)) {
      return false;
    }
    CouponQueryPbRep other = (CouponQueryPbRep) o;
    // Compares all six fields in tag order with the inherited two-argument helper; the nested
    // message is compared through its own equals.
    return (equals(success, other.success))
       && (equals(errorCode, other.errorCode))
       && (equals(memo, other.memo))
       && (equals(isFriend, other.isFriend))
       && (equals(prizeAmount, other.prizeAmount))
       && (equals(prizeMerchantInfo, other.prizeMerchantInfo));
  }

  @Override
  public final int hashCode() {
    // Zero marks the hash as not yet computed, so a message whose fields all hash to zero is
    // rehashed on each call.
    int result = hashCode;
    if(result == 0) {
      result = (success != null ? success.hashCode() : 0);
      result = result * 37 + (errorCode != null ? errorCode.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      result = result * 37 + (isFriend != null ? isFriend.hashCode() : 0);
      // Each step multiplies by 37 before adding the next field: with only prizeAmount set to "1"
      // (hash 49), the result is 49 * 37 = 1813.
      result = result * 37 + (prizeAmount != null ? prizeAmount.hashCode() : 0);
      result = result * 37 + (prizeMerchantInfo != null ? prizeMerchantInfo.hashCode() : 0);
      // The stored hash is never cleared, so fields must be set before the first hashCode call or
      // the cached value goes stale.
      hashCode = result;
    }
    return result;
  }
}
