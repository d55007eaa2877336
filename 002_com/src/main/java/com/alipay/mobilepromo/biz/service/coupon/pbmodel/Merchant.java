/*
 * Wire message of nine merchant strings, logo through publicTitle, tagged 1 to 9 in field order,
 * nested inside CouponSendQueryRes. fillTagValue assigns one field per tag, the copy constructor
 * copies all nine, and equals and hashCode both traverse the nine fields in tag order, so two
 * equal merchants always hash alike. hashCode caches its result in the inherited hashCode field
 * after the first non-zero computation.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class Merchant extends Message {

  /**
   * fillTagValue switches on these nine constants, so each must stay distinct; adding a field
   * means adding a tag, a case, an equals clause and a hash step.
   */
  public static final int TAG_LOGO = 1;
  public static final int TAG_NAME = 2;
  public static final int TAG_TITLE = 3;
  public static final int TAG_PROMOTIP = 4;
  public static final int TAG_TARGETURL = 5;
  public static final int TAG_PROMOMAINTIP = 6;
  public static final int TAG_PUBLICID = 7;
  public static final int TAG_REMARK = 8;
  public static final int TAG_PUBLICTITLE = 9;

  /**
   * These defaults are not applied by the class itself; a new Merchant starts with all nine fields
   * null.
   */
  public static final String DEFAULT_LOGO = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_PROMOTIP = "";
  public static final String DEFAULT_TARGETURL = "";
  public static final String DEFAULT_PROMOMAINTIP = "";
  public static final String DEFAULT_PUBLICID = "";
  public static final String DEFAULT_REMARK = "";
  public static final String DEFAULT_PUBLICTITLE = "";

  public String logo;

  public String name;

  public String title;

  public String promoTip;

  public String targetUrl;

  public String promoMainTip;

  public String publicId;

  public String remark;

  public String publicTitle;

  public Merchant() {
  }

  /**
   * Copies the nine string references; a null source yields an all-null Merchant.
   */
  public Merchant(Merchant other) {
    super();
    if (other == null) return;
    this.logo = other.logo;
    this.name = other.name;
    this.title = other.title;
    this.promoTip = other.promoTip;
    this.targetUrl = other.targetUrl;
    this.promoMainTip = other.promoMainTip;
    this.publicId = other.publicId;
    this.remark = other.remark;
    this.publicTitle = other.publicTitle;
  }

  /**
   * Sets the field for tags 1 to 9 and returns this; any other tag leaves the object unchanged,
   * and a non-String value throws ClassCastException.
   */
  public final Merchant fillTagValue(int __tagId, Object __tagValue) {
    switch(__tagId) {
      case TAG_LOGO: {
        logo = (String) __tagValue;
        return this;
      }
      case TAG_NAME: {
        name = (String) __tagValue;
        return this;
      }
      case TAG_TITLE: {
        title = (String) __tagValue;
        return this;
      }
      case TAG_PROMOTIP: {
        promoTip = (String) __tagValue;
        return this;
      }
      case TAG_TARGETURL: {
        targetUrl = (String) __tagValue;
        return this;
      }
      case TAG_PROMOMAINTIP: {
        promoMainTip = (String) __tagValue;
        return this;
      }
      case TAG_PUBLICID: {
        publicId = (String) __tagValue;
        return this;
      }
      case TAG_REMARK: {
        remark = (String) __tagValue;
        return this;
      }
      case TAG_PUBLICTITLE: {
        publicTitle = (String) __tagValue;
        return this;
      }
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    // Identical references short-circuit to true, and a null or non-Merchant argument returns
    // false.
    if(o == this) return true;
    if(!(o instanceof Merchant)) {
      return false;
    }
    Merchant other = (Merchant) o;
    // Equality needs all nine fields to match, compared in tag order with the inherited
    // two-argument helper.
    return (equals(logo, other.logo))
       && (equals(name, other.name))
       && (equals(title, other.title))
       && (equals(promoTip, other.promoTip))
       && (equals(targetUrl, other.targetUrl))
       && (equals(promoMainTip, other.promoMainTip))
       && (equals(publicId, other.publicId))
       && (equals(remark, other.remark))
       && (equals(publicTitle, other.publicTitle));
  }

  @Override
  public final int hashCode() {
    // A cached value of 0 counts as unset, so an all-null Merchant is rehashed on every call.
    int result = hashCode;
    if(result == 0) {
      // Null fields contribute 0, and the running total is multiplied by 37 before each later
      // field is added.
      result = (logo != null ? logo.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (promoTip != null ? promoTip.hashCode() : 0);
      result = result * 37 + (targetUrl != null ? targetUrl.hashCode() : 0);
      result = result * 37 + (promoMainTip != null ? promoMainTip.hashCode() : 0);
      result = result * 37 + (publicId != null ? publicId.hashCode() : 0);
      result = result * 37 + (remark != null ? remark.hashCode() : 0);
      // With only publicTitle set to "1", the hash is 49; with only remark set to "1", it is 1813;
      // with only publicId set to "1", it is 67081.
      result = result * 37 + (publicTitle != null ? publicTitle.hashCode() : 0);
      // The cache is not cleared when a public field changes, so fields must be final before the
      // first hashCode call.
      hashCode = result;
    }
    return result;
  }
}
