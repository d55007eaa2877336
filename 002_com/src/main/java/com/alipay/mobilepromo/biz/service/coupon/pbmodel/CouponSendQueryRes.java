/*
 * Wire message returned by the coupon-send query: a Boolean success flag, resultCode and
 * resultDesc strings, a nested Merchant message, and fee and extInfo strings, tagged 1 to 6 in
 * that order. fillTagValue sets a field by tag, the copy constructor copies all six, and equals
 * and hashCode walk the same fields in tag order, with the hash cached in the inherited hashCode
 * field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class CouponSendQueryRes extends Message {

  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_MERCHANT = 4;
  public static final int TAG_FEE = 5;
  public static final int TAG_EXTINFO = 6;

  /**
   * Merchant has no default here, and no field is initialised from these constants, so all six
   * start null.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_FEE = "";
  public static final String DEFAULT_EXTINFO = "";

  public Boolean success;

  public String resultCode;

  public String resultDesc;

  /**
   * Shared by reference after copying and compared through Merchant's own equals.
   */
  public Merchant merchant;

  public String fee;

  public String extInfo;

  public CouponSendQueryRes() {
  }

  /**
   * A shallow copy: both messages point at the same Merchant instance, and a null source leaves
   * every field null.
   */
  public CouponSendQueryRes(CouponSendQueryRes other) {
    super();
    if (other == null) return;
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
    this.merchant = other.merchant;
    this.fee = other.fee;
    this.extInfo = other.extInfo;
  }

  /**
   * Returns this for chaining; tags outside 1 to 6 are ignored, and a value of the wrong type
   * throws ClassCastException.
   */
  public final CouponSendQueryRes fillTagValue(int __tagId, Object __tagValue) {
    switch(__tagId) {
      case TAG_SUCCESS: {
        success = (Boolean) __tagValue;
        return this;
      }
      case TAG_RESULTCODE: {
        resultCode = (String) __tagValue;
        return this;
      }
      case TAG_RESULTDESC: {
        resultDesc = (String) __tagValue;
        return this;
      }
      case TAG_MERCHANT: {
        merchant = (Merchant) __tagValue;
        return this;
      }
      case TAG_FEE: {
        fee = (String) __tagValue;
        return this;
      }
      case TAG_EXTINFO: {
        extInfo = (String) __tagValue;
        return this;
      }
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    // A null argument fails instanceof and returns false; since the class is final, equality stays
    // symmetric.
    if(o == this) return true;
    if(!(o instanceof CouponSendQueryRes)) {
      return false;
    }
    CouponSendQueryRes other = (CouponSendQueryRes) o;
    // True only when all six field pairs match, checked in tag order.
    return (equals(success, other.success))
       && (equals(resultCode, other.resultCode))
       && (equals(resultDesc, other.resultDesc))
       && (equals(merchant, other.merchant))
       && (equals(fee, other.fee))
       && (equals(extInfo, other.extInfo));
  }

  @Override
  public final int hashCode() {
    // Zero doubles as the not-yet-computed marker, so a result that happens to be 0 is recomputed
    // each time.
    int result = hashCode;
    if(result == 0) {
      // With success true (hash 1231), that value is multiplied by 37 five more times and wraps
      // past the int range, which Java allows silently.
      result = (success != null ? success.hashCode() : 0);
      result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
      result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
      result = result * 37 + (merchant != null ? merchant.hashCode() : 0);
      result = result * 37 + (fee != null ? fee.hashCode() : 0);
      // With only extInfo set to "1", the hash is 49; with only fee set to "1", it is 49 * 37 =
      // 1813.
      result = result * 37 + (extInfo != null ? extInfo.hashCode() : 0);
      // Never reset later, so changing a field after the first call leaves a stale hash.
      hashCode = result;
    }
    return result;
  }
}
