/*
 * Holds one shop's data as a Wire protobuf message. It has fifteen String fields, one Boolean flag
 * and two raw lists, and each field is tied to a numeric tag. fillTagValue sets one field from a
 * tag and a value and returns the same object, so calls can be chained while a message is built.
 * The copy constructor clones another message field by field. equals compares all seventeen
 * fields. hashCode computes its value once and stores it in the inherited hashCode field, so set
 * every field before the first hashCode call.
 */
package com.alipay.promoprod.biz.couponmap.vo;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ShopInfoPB
  extends Message
{
  /**
   * None of the shown constructors assign these defaults, so a new message starts with every field
   * null and not empty.
   */
  public static final String DEFAULT_ADDRESS = "";
  public static final String DEFAULT_BIGICON = "";
  public static final String DEFAULT_CATTYPE = "";
  /**
   * Set in the static block below to an empty list, together with DEFAULT_TAGS.
   */
  public static final List DEFAULT_COUPONINFOLIST;
  public static final String DEFAULT_DARWINTRACKER = "";
  public static final String DEFAULT_DISTANCE = "";
  public static final Boolean DEFAULT_HASMORECOUPON = Boolean.valueOf(false);
  public static final String DEFAULT_HASMORECOUPONTARGETURL = "";
  public static final String DEFAULT_LAT = "";
  public static final String DEFAULT_LNG = "";
  public static final String DEFAULT_LOGO = "";
  public static final String DEFAULT_SHOPID = "";
  public static final String DEFAULT_SHOPNAME = "";
  public static final String DEFAULT_SOURCE = "";
  public static final String DEFAULT_SUBTITLE = "";
  public static final List DEFAULT_TAGS;
  public static final String DEFAULT_TITLE = "";
  /**
   * Tags run from 2 to 18 with no tag 1. fillTagValue's switch uses literal numbers, so changing a
   * constant here does not change which field a tag fills.
   */
  public static final int TAG_ADDRESS = 3;
  public static final int TAG_BIGICON = 15;
  public static final int TAG_CATTYPE = 7;
  public static final int TAG_COUPONINFOLIST = 10;
  public static final int TAG_DARWINTRACKER = 18;
  public static final int TAG_DISTANCE = 6;
  public static final int TAG_HASMORECOUPON = 8;
  public static final int TAG_HASMORECOUPONTARGETURL = 9;
  public static final int TAG_LAT = 4;
  public static final int TAG_LNG = 5;
  public static final int TAG_LOGO = 13;
  public static final int TAG_SHOPID = 14;
  public static final int TAG_SHOPNAME = 2;
  public static final int TAG_SOURCE = 11;
  public static final int TAG_SUBTITLE = 17;
  public static final int TAG_TAGS = 12;
  public static final int TAG_TITLE = 16;

  public String address;

  public String bigIcon;

  public String catType;

  public List couponInfoList;

  public String darwinTracker;

  public String distance;

  /**
   * A Boolean rather than a boolean, so null (unset) stays distinct from false.
   */
  public Boolean hasMoreCoupon;

  public String hasMoreCouponTargetUrl;

  public String lat;

  public String lng;

  public String logo;

  public String shopId;

  public String shopName;

  public String source;

  public String subTitle;

  public List tags;

  public String title;

  static
  {
    DEFAULT_COUPONINFOLIST = Collections.emptyList();
    DEFAULT_TAGS = Collections.emptyList();
  }

  public ShopInfoPB()
  {
  }

  /**
   * A null argument yields an empty message. Strings and the Boolean are shared by reference,
   * while both lists go through the inherited copyOf helper.
   */
  public ShopInfoPB(ShopInfoPB other)
  {
    super();
    if (other == null)
      return;
    this.shopName = other.shopName;
    this.address = other.address;
    this.lat = other.lat;
    this.lng = other.lng;
    this.distance = other.distance;
    this.catType = other.catType;
    this.hasMoreCoupon = other.hasMoreCoupon;
    this.hasMoreCouponTargetUrl = other.hasMoreCouponTargetUrl;
    this.couponInfoList = copyOf(other.couponInfoList);
    this.source = other.source;
    this.tags = copyOf(other.tags);
    this.logo = other.logo;
    this.shopId = other.shopId;
    this.bigIcon = other.bigIcon;
    this.title = other.title;
    this.subTitle = other.subTitle;
    this.darwinTracker = other.darwinTracker;
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof ShopInfoPB))
      return false;
    ShopInfoPB others = (ShopInfoPB)o;
    // Fields are compared in tag order with the inherited null-aware equals helper, and the
    // comparison stops at the first mismatch.
    return (equals(this.shopName, others.shopName)) && (equals(this.address, others.address)) && (equals(this.lat, others.lat)) && (equals(this.lng, others.lng)) && (equals(this.distance, others.distance)) && (equals(this.catType, others.catType)) && (equals(this.hasMoreCoupon, others.hasMoreCoupon)) && (equals(this.hasMoreCouponTargetUrl, others.hasMoreCouponTargetUrl)) && (equals(this.couponInfoList, others.couponInfoList)) && (equals(this.source, others.source)) && (equals(this.tags, others.tags)) && (equals(this.logo, others.logo)) && (equals(this.shopId, others.shopId)) && (equals(this.bigIcon, others.bigIcon)) && (equals(this.title, others.title)) && (equals(this.subTitle, others.subTitle)) && (equals(this.darwinTracker, others.darwinTracker));
  }

  /**
   * An unknown tag falls to default and is ignored. A value of the wrong type throws
   * ClassCastException at the cast. Lists are stored through immutableCopyOf, not as the caller's
   * instance.
   */
  public final ShopInfoPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
    case 2:
      this.shopName = ((String)value);
      break;
    case 3:
      this.address = ((String)value);
      break;
    case 4:
      this.lat = ((String)value);
      break;
    case 5:
      this.lng = ((String)value);
      break;
    case 6:
      this.distance = ((String)value);
      break;
    case 7:
      this.catType = ((String)value);
      break;
    case 8:
      this.hasMoreCoupon = ((Boolean)value);
      break;
    case 9:
      this.hasMoreCouponTargetUrl = ((String)value);
      break;
    case 10:
      this.couponInfoList = immutableCopyOf((List)value);
      break;
    case 11:
      this.source = ((String)value);
      break;
    case 12:
      this.tags = immutableCopyOf((List)value);
      break;
    case 13:
      this.logo = ((String)value);
      break;
    case 14:
      this.shopId = ((String)value);
      break;
    case 15:
      this.bigIcon = ((String)value);
      break;
    case 16:
      this.title = ((String)value);
      break;
    case 17:
      this.subTitle = ((String)value);
      break;
    case 18:
      this.darwinTracker = ((String)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero means "not computed yet". A message whose real hash is zero is recomputed on every
    // call.
    int result = this.hashCode;
    if (result == 0)
    {
      // null lists contribute 1, other null fields contribute 0
      result = this.shopName != null ? this.shopName.hashCode() : 0;
      result = result * 37 + (this.address != null ? this.address.hashCode() : 0);
      result = result * 37 + (this.lat != null ? this.lat.hashCode() : 0);
      result = result * 37 + (this.lng != null ? this.lng.hashCode() : 0);
      result = result * 37 + (this.distance != null ? this.distance.hashCode() : 0);
      result = result * 37 + (this.catType != null ? this.catType.hashCode() : 0);
      result = result * 37 + (this.hasMoreCoupon != null ? this.hasMoreCoupon.hashCode() : 0);
      result = result * 37 + (this.hasMoreCouponTargetUrl != null ? this.hasMoreCouponTargetUrl.hashCode() : 0);
      // Example with every field null: the sum stays 0 through hasMoreCouponTargetUrl, becomes 1
      // here, 37 after source and 1370 after tags, and ends as 1370·37^6. That product has only
      // one factor of two, so it stays nonzero after int overflow and gets cached.
      result = result * 37 + (this.couponInfoList != null ? this.couponInfoList.hashCode() : 1);
      result = result * 37 + (this.source != null ? this.source.hashCode() : 0);
      result = result * 37 + (this.tags != null ? this.tags.hashCode() : 1);
      result = result * 37 + (this.logo != null ? this.logo.hashCode() : 0);
      result = result * 37 + (this.shopId != null ? this.shopId.hashCode() : 0);
      result = result * 37 + (this.bigIcon != null ? this.bigIcon.hashCode() : 0);
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
      result = result * 37 + (this.darwinTracker != null ? this.darwinTracker.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
