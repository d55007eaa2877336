/*
 * Holds the home page RPC reply as a Wire protobuf message with nine fields, each bound to a
 * numbered tag: a success flag, a result code, a description, a city-open flag, lists of
 * navigations and ad spaces, a city, a shop recommendation and an activity jump address.
 * fillTagValue sets one field from a tag number and a value, and the copy constructor builds a new
 * reply from an existing one. equals and hashCode both cover all nine fields. hashCode works its
 * value out once and keeps it in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.alipay.ap.apshopcenter.common.service.rpc.model.ADSpacePB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.CityPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.NavigationPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.ShopRecommendationPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HomePageResponsePB extends Message {
  /**
   * Default values paired with the fields below are empty strings, empty lists and false, while
   * the instance fields themselves start out null.
   */
  public static final String DEFAULT_ACTIVITYJUMPADDRESS = "";

  public static final List<ADSpacePB> DEFAULT_ADSPACES;

  public static final Boolean DEFAULT_CITYOPEN = Boolean.valueOf(false);

  public static final String DEFAULT_DESC = "";

  public static final List<NavigationPB> DEFAULT_NAVIGATIONS = Collections.emptyList();

  public static final String DEFAULT_RESULTCODE = "";

  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

  public static final int TAG_ACTIVITYJUMPADDRESS = 9;
  public static final int TAG_ADSPACES = 7;
  public static final int TAG_CITY = 6;
  public static final int TAG_CITYOPEN = 4;
  public static final int TAG_DESC = 3;
  public static final int TAG_NAVIGATIONS = 5;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_SHOPRECOMMENDATION = 8;
  public static final int TAG_SUCCESS = 1;

  /**
   * Repeated fields hold lists, and fillTagValue stores them through immutableCopyOf.
   */
  @ProtoField(label=Label.REPEATED, tag=7)
  public List<ADSpacePB> adSpaces;

  @ProtoField(tag=6)
  public CityPB city;

  @ProtoField(tag=9, type=Datatype.STRING)
  public String activityJumpAddress;

  @ProtoField(tag=4, type=Datatype.BOOL)
  public Boolean cityOpen;

  @ProtoField(tag=3, type=Datatype.STRING)
  public String desc;

  @ProtoField(label=Label.REPEATED, tag=5)
  public List<NavigationPB> navigations;

  @ProtoField(tag=2, type=Datatype.STRING)
  public String resultCode;

  @ProtoField(tag=1, type=Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=8)
  public ShopRecommendationPB shopRecommendation;

  /**
   * Assigns DEFAULT_ADSPACES when the class loads, before any instance can exist; the other
   * defaults are set inline.
   */
  static
  {
    DEFAULT_ADSPACES = Collections.emptyList();
  }

  public HomePageResponsePB()
  {
  }

  /**
   * Copies another reply field by field, and a null source leaves every field null, as the
   * no-argument constructor does. Lists pass through copyOf, while city and shopRecommendation end
   * up referring to the same objects as in source.
   */
  public HomePageResponsePB(HomePageResponsePB source)
  {
    super();
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.desc = source.desc;
    this.cityOpen = source.cityOpen;
    this.navigations = copyOf(source.navigations);
    this.city = source.city;
    this.adSpaces = copyOf(source.adSpaces);
    this.shopRecommendation = source.shopRecommendation;
    this.activityJumpAddress = source.activityJumpAddress;
  }

  /**
   * Two replies are equal only when all nine fields match. They are compared in tag order with the
   * inherited two-argument equals, stopping at the first mismatch.
   */
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof HomePageResponsePB))
      return false;
    HomePageResponsePB that = (HomePageResponsePB)other;
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.desc, that.desc)) && (equals(this.cityOpen, that.cityOpen)) && (equals(this.navigations, that.navigations)) && (equals(this.city, that.city)) && (equals(this.adSpaces, that.adSpaces)) && (equals(this.shopRecommendation, that.shopRecommendation)) && (equals(this.activityJumpAddress, that.activityJumpAddress));
  }

  /**
   * Stores value in the field bound to tag and returns this, so calls can be chained. Tags outside
   * 1 to 9 hit default and change nothing. A value of the wrong type for its tag throws
   * ClassCastException at the cast.
   */
  public final HomePageResponsePB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      return this;
    case 1:
      this.success = ((Boolean)value);
      return this;
    case 2:
      this.resultCode = ((String)value);
      return this;
    case 3:
      this.desc = ((String)value);
      return this;
    case 4:
      this.cityOpen = ((Boolean)value);
      return this;
    case 5:
      this.navigations = immutableCopyOf((List)value);
      return this;
    case 6:
      this.city = ((CityPB)value);
      return this;
    case 7:
      this.adSpaces = immutableCopyOf((List)value);
      return this;
    case 8:
      this.shopRecommendation = ((ShopRecommendationPB)value);
      return this;
    // Tag 9 leaves the switch and falls to the assignment below it, which sets
    // activityJumpAddress.
    case 9:
    }
    this.activityJumpAddress = ((String)value);
    return this;
  }

  public final int hashCode()
  {
    // Folds the field hashes in tag order, taking h = h * 37 + next, starting from success and
    // ending with activityJumpAddress.
    int result = this.hashCode;
    // a cached value of 0 means the hash has not been computed yet
    if (result == 0)
    {
      int successHash;
      if (this.success != null)
        successHash = this.success.hashCode();
      else
        successHash = 0;
      int resultCodeHash;
      if (this.resultCode != null)
        resultCodeHash = this.resultCode.hashCode();
      else
        resultCodeHash = 0;
      int descHash;
      if (this.desc != null)
        descHash = this.desc.hashCode();
      else
        descHash = 0;
      int cityOpenHash;
      if (this.cityOpen != null)
        cityOpenHash = this.cityOpen.hashCode();
      else
        cityOpenHash = 0;
      // A null list counts 1, the same as the hash of an empty List, while null scalars and
      // messages count 0.
      int navigationsHash;
      if (this.navigations != null)
        navigationsHash = this.navigations.hashCode();
      else
        navigationsHash = 1;
      int cityHash;
      if (this.city != null)
        cityHash = this.city.hashCode();
      else
        cityHash = 0;
      int adSpacesHash = 1;
      if (this.adSpaces != null)
        adSpacesHash = this.adSpaces.hashCode();
      int shopRecommendationHash;
      if (this.shopRecommendation != null)
        shopRecommendationHash = this.shopRecommendation.hashCode();
      else
        shopRecommendationHash = 0;
      int activityJumpAddressHash = 0;
      if (this.activityJumpAddress != null)
        activityJumpAddressHash = this.activityJumpAddress.hashCode();
      // With every field null, the navigations step gives 1, and two multiplications make it 1369.
      // The null adSpaces adds 1 to reach 1370, and 1370 * 1369 = 1875530. The int arithmetic
      // wraps silently on overflow.
      result = (shopRecommendationHash + ((cityHash + (navigationsHash + (cityOpenHash + (descHash + (resultCodeHash + successHash * 37) * 37) * 37) * 37) * 37) * 37 + adSpacesHash) * 37) * 37 + activityJumpAddressHash;
      // A computed hash of exactly 0 looks the same as "not yet computed", so such a reply would
      // be rehashed on every call.
      this.hashCode = result;
    }
    return result;
  }
}
