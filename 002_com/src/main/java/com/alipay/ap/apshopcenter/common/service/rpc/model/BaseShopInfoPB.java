/*
 * A protocol-buffer message built on the Wire library that carries one shop's summary: identity,
 * names, logo links, image count, score, tag, price, address, comment count, distance,
 * coordinates, phone numbers, opening hours, services, a description and a nested NaviCardInfoPB.
 * Callers build an instance empty and set fields one tag at a time through fillTagValue, or clone
 * one with the copy constructor. equals and hashCode compare all eighteen fields, and hashCode
 * keeps its result in the hashCode field inherited from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BaseShopInfoPB extends Message
{
  /**
   * These constants give each field's tag number, and fillTagValue's switch matches the same
   * numbers. The switch uses literal values rather than these constants, so renumbering a field
   * means editing both places.
   */
  public static final int TAG_NAVICARDINFO = 14;
  public static final int TAG_TOTALIMGS = 5;
  public static final int TAG_SCORE = 6;
  public static final int TAG_COMMENTCOUNT = 10;
  public static final int TAG_LONGITUDE = 12;
  public static final int TAG_LATITUDE = 13;
  public static final int TAG_TELNOS = 15;
  public static final int TAG_SHOPID = 1;
  public static final int TAG_SHOPNAME = 2;
  public static final int TAG_LOGOURL = 3;
  public static final int TAG_THUMBNAILLOGOURL = 4;
  public static final int TAG_TAG = 7;
  public static final int TAG_AVERAGEPRICE = 8;
  public static final int TAG_ADDRESS = 9;
  public static final int TAG_DISTANCE = 11;
  public static final int TAG_BUSINESSHOUR = 16;
  public static final int TAG_SHOPSERVICES = 17;
  public static final int TAG_DESC = 18;
  /**
   * Fields are not set from these defaults and start as null. For a Double, null and 0.0 both add
   * 0 to hashCode, and likewise "" for a String or 0 for an Integer, yet equals still tells null
   * and the default apart.
   */
  public static final String DEFAULT_SHOPID = "";
  public static final String DEFAULT_SHOPNAME = "";
  public static final String DEFAULT_LOGOURL = "";
  public static final String DEFAULT_THUMBNAILLOGOURL = "";
  public static final Integer DEFAULT_TOTALIMGS = Integer.valueOf(0);

  public static final Double DEFAULT_SCORE = Double.valueOf(0.0D);
  public static final String DEFAULT_TAG = "";
  public static final String DEFAULT_AVERAGEPRICE = "";
  public static final String DEFAULT_ADDRESS = "";
  public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);

  public static final String DEFAULT_DISTANCE = "";
  public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);

  public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);

  public static final List<String> DEFAULT_TELNOS = Collections.emptyList();

  public static final String DEFAULT_BUSINESSHOUR = "";
  public static final List<String> DEFAULT_SHOPSERVICES = Collections.emptyList();

  public static final String DEFAULT_DESC = "";
  /**
   * All fields are public and mutable. hashCode caches its first result, so any later change to a
   * field is not reflected in the hash.
   */
  public NaviCardInfoPB naviCardInfo;
  public Double score;
  public Integer totalImgs;
  public Integer commentCount;
  public Double longitude;
  public Double latitude;
  public String shopId;
  public String shopName;
  public String logoUrl;
  public String thumbnailLogoUrl;
  public String tag;
  public String averagePrice;
  public String address;
  public String distance;
  public List<String> telNos;
  public String businessHour;
  public List<String> shopServices;
  public String desc;

  public BaseShopInfoPB()
  {
  }

  /**
   * Copies every field from source. A null source leaves all fields null, the same as the
   * no-argument constructor.
   */
  public BaseShopInfoPB(BaseShopInfoPB source)
  {
    super();
    if (source == null)
      return;
    this.shopId = source.shopId;
    this.shopName = source.shopName;
    this.logoUrl = source.logoUrl;
    this.thumbnailLogoUrl = source.thumbnailLogoUrl;
    this.totalImgs = source.totalImgs;
    this.score = source.score;
    this.tag = source.tag;
    this.averagePrice = source.averagePrice;
    this.address = source.address;
    this.commentCount = source.commentCount;
    this.distance = source.distance;
    this.longitude = source.longitude;
    this.latitude = source.latitude;
    // The nested message is assigned by reference, so the copy and source share one NaviCardInfoPB
    // object.
    this.naviCardInfo = source.naviCardInfo;

    // Both list fields go through Message.copyOf instead of being assigned directly like the other
    // fields.
    this.telNos = copyOf(source.telNos);
    this.businessHour = source.businessHour;

    this.shopServices = copyOf(source.shopServices);
    this.desc = source.desc;
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;

    if (other == this)
      return result;
    if (!(other instanceof BaseShopInfoPB))
      return false;
    BaseShopInfoPB that = (BaseShopInfoPB)other;
    // Fields are compared in tag order, and the check stops at the first mismatch. Every field
    // takes part, so two shops with the same shopId but different distance are not equal.
    if ((!equals(this.shopId, that.shopId)) || (!equals(this.shopName, that.shopName)) || (!equals(this.logoUrl, that.logoUrl)) || (!equals(this.thumbnailLogoUrl, that.thumbnailLogoUrl)) || (!equals(this.totalImgs, that.totalImgs)) || (!equals(this.score, that.score)) || (!equals(this.tag, that.tag)) || (!equals(this.averagePrice, that.averagePrice)) || (!equals(this.address, that.address)) || (!equals(this.commentCount, that.commentCount)) || (!equals(this.distance, that.distance)) || (!equals(this.longitude, that.longitude)) || (!equals(this.latitude, that.latitude)) || (!equals(this.naviCardInfo, that.naviCardInfo)) || (!equals(this.telNos, that.telNos)) || (!equals(this.businessHour, that.businessHour)) || (!equals(this.shopServices, that.shopServices)) || (!equals(this.desc, that.desc))) result = false;
    return result;
  }

  /**
   * Sets the field whose tag number matches and returns this, which allows chained calls. An
   * unknown tag falls out of the switch and changes nothing. A value of the wrong runtime type
   * throws ClassCastException.
   */
  public final BaseShopInfoPB fillTagValue(int tagNumber, Object value) {
    switch (tagNumber)
    {
    case 1:
      this.shopId = ((String)value); break;
    case 2:
      this.shopName = ((String)value); break;
    case 3:
      this.logoUrl = ((String)value); break;
    case 4:
      this.thumbnailLogoUrl = ((String)value); break;
    case 5:
      this.totalImgs = ((Integer)value); break;
    case 6:
      this.score = ((Double)value); break;
    case 7:
      this.tag = ((String)value); break;
    case 8:
      this.averagePrice = ((String)value); break;
    case 9:
      this.address = ((String)value); break;
    case 10:
      this.commentCount = ((Integer)value); break;
    case 11:
      this.distance = ((String)value); break;
    case 12:
      this.longitude = ((Double)value); break;
    case 13:
      this.latitude = ((Double)value); break;
    case 14:
      this.naviCardInfo = ((NaviCardInfoPB)value); break;
    case 15:
      // List tags 15 and 17 are stored through immutableCopyOf, unlike scalar tags, which store
      // the passed object itself.
      this.telNos = immutableCopyOf((List<String>)value); break;
    case 16:
      this.businessHour = ((String)value); break;
    case 17:
      this.shopServices = immutableCopyOf((List<String>)value); break;
    case 18:
      this.desc = ((String)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = 0;

    // A cached value of 0 means "not yet computed". A shop whose fields really hash to 0 is
    // therefore recomputed on every call.
    int j = this.hashCode;
    if (j == 0)
    {
      j = this.shopId != null ? this.shopId.hashCode() : 0;
      // Each step adds the next field's hash and multiplies by 37, giving a polynomial over all
      // eighteen fields in tag order. Overflow simply wraps in int arithmetic.
      j = j * 37;
      String str = this.shopName;
      i = str != null ? this.shopName.hashCode() : 0;
      j = (i + j) * 37;
      str = this.logoUrl;
      i = str != null ? this.logoUrl.hashCode() : 0;
      j = (i + j) * 37;
      str = this.thumbnailLogoUrl;
      i = str != null ? this.thumbnailLogoUrl.hashCode() : 0;
      j = (i + j) * 37;
      Integer number = this.totalImgs;
      i = number != null ? this.totalImgs.hashCode() : 0;
      j = (i + j) * 37;
      Double decimal = this.score;
      i = decimal != null ? this.score.hashCode() : 0;
      j = (i + j) * 37;
      str = this.tag;
      i = str != null ? this.tag.hashCode() : 0;
      j = (i + j) * 37;
      str = this.averagePrice;
      i = str != null ? this.averagePrice.hashCode() : 0;
      j = (i + j) * 37;
      str = this.address;
      i = str != null ? this.address.hashCode() : 0;
      j = (i + j) * 37;
      number = this.commentCount;
      i = number != null ? this.commentCount.hashCode() : 0;
      j = (i + j) * 37;
      str = this.distance;
      i = str != null ? this.distance.hashCode() : 0;
      j = (i + j) * 37;
      decimal = this.longitude;
      i = decimal != null ? this.longitude.hashCode() : 0;
      j = (i + j) * 37;
      decimal = this.latitude;
      i = decimal != null ? this.latitude.hashCode() : 0;
      j = (i + j) * 37;
      NaviCardInfoPB naviCard = this.naviCardInfo;
      i = naviCard != null ? this.naviCardInfo.hashCode() : 0;
      j = (i + j) * 37;
      List list = this.telNos;
      // A null list adds 1, the same as an empty list's List.hashCode of 1, so null and empty
      // telNos hash alike but are unequal.
      i = list != null ? this.telNos.hashCode() : 1;
      j = (i + j) * 37;
      str = this.businessHour;
      i = str != null ? this.businessHour.hashCode() : 0;
      j = (i + j) * 37;
      list = this.shopServices;
      i = list != null ? this.shopServices.hashCode() : 1;
      j = (i + j) * 37;
      str = this.desc;
      i = str != null ? this.desc.hashCode() : 0;
      // desc, the last field, is added without the trailing multiply by 37.
      j = i + j;
      this.hashCode = j;
    }
    return j;
  }
}
