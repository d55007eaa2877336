/*
 * Carries one recommended shop as a Wire protobuf message: nine scalar fields and a repeated list
 * of PromotionBriefPB. fillTagValue sets one field per tag number, the copy constructor clones
 * another instance, and equals and hashCode cover all ten fields. hashCode keeps its result in the
 * inherited cache, so changing a field after the first hashCode call leaves a stale hash.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RecommendedShopPB extends Message
{
  /**
   * The fields below are not initialised from these DEFAULT_ constants, so a new instance starts
   * with every field null.
   */
  public static final String DEFAULT_SHOPID = "";

  public static final String DEFAULT_SHOPLOGOURL = "";

  public static final String DEFAULT_SHOPNAME = "";

  public static final String DEFAULT_SHOPLABEL = "";

  public static final String DEFAULT_SHOPDISTRICT = "";

  public static final String DEFAULT_AVERAGEPRICE = "";

  public static final Double DEFAULT_SHOPSCORE = Double.valueOf(0.0D);

  public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);

  public static final String DEFAULT_DISTANCE = "";

  public static final List<PromotionBriefPB> DEFAULT_PROMOTIONS = Collections.emptyList();
  public static final int TAG_SHOPID = 1;
  public static final int TAG_SHOPLOGOURL = 2;
  public static final int TAG_SHOPNAME = 3;
  public static final int TAG_SHOPLABEL = 4;
  public static final int TAG_SHOPDISTRICT = 5;
  public static final int TAG_AVERAGEPRICE = 6;
  public static final int TAG_SHOPSCORE = 7;
  public static final int TAG_COMMENTCOUNT = 8;
  public static final int TAG_DISTANCE = 9;
  public static final int TAG_PROMOTIONS = 10;

  /**
   * Fields are declared from tag 10 down to 1, but equals and hashCode walk them in tag order.
   */
  @ProtoField(tag=10, label=Message.Label.REPEATED)
  public List<PromotionBriefPB> promotions;

  @ProtoField(tag=8, type=Message.Datatype.INT32)
  public Integer commentCount;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public String distance;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String averagePrice;

  @ProtoField(tag=7, type=Message.Datatype.DOUBLE)
  public Double shopScore;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String shopDistrict;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String shopLabel;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String shopName;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String shopLogoUrl;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String shopId;

  public RecommendedShopPB()
  {
  }

  /**
   * A null argument yields an instance with all fields null. Scalars are assigned by reference,
   * while the promotions list goes through the inherited copyOf helper.
   */
  public RecommendedShopPB(RecommendedShopPB message)
  {
    super();
    if (message == null)
      return;
    this.shopId = message.shopId;
    this.shopLogoUrl = message.shopLogoUrl;
    this.shopName = message.shopName;
    this.shopLabel = message.shopLabel;
    this.shopDistrict = message.shopDistrict;
    this.averagePrice = message.averagePrice;
    this.shopScore = message.shopScore;
    this.commentCount = message.commentCount;
    this.distance = message.distance;
    this.promotions = copyOf(message.promotions);
  }

  /**
   * Any field added here must also enter hashCode, or equal messages could hash differently.
   */
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RecommendedShopPB))
      return false;
    RecommendedShopPB that = (RecommendedShopPB)other;
    return (equals(this.shopId, that.shopId)) && (equals(this.shopLogoUrl, that.shopLogoUrl)) && (equals(this.shopName, that.shopName)) && (equals(this.shopLabel, that.shopLabel)) && (equals(this.shopDistrict, that.shopDistrict)) && (equals(this.averagePrice, that.averagePrice)) && (equals(this.shopScore, that.shopScore)) && (equals(this.commentCount, that.commentCount)) && (equals(this.distance, that.distance)) && (equals(this.promotions, that.promotions));
  }

  /**
   * Casts value to the field's type, so a wrong type throws ClassCastException. A null value
   * clears the field, an unknown tag changes nothing, and this is returned for chaining.
   */
  public final RecommendedShopPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 10:
      this.promotions = immutableCopyOf((List)value);
      return this;
    case 9:
      this.distance = ((String)value);
      return this;
    case 8:
      this.commentCount = ((Integer)value);
      return this;
    case 7:
      this.shopScore = ((Double)value);
      return this;
    case 6:
      this.averagePrice = ((String)value);
      return this;
    case 5:
      this.shopDistrict = ((String)value);
      return this;
    case 4:
      this.shopLabel = ((String)value);
      return this;
    case 3:
      this.shopName = ((String)value);
      return this;
    case 2:
      this.shopLogoUrl = ((String)value);
      return this;
    // The last case has no return of its own and reaches the shared return below.
    case 1:
      this.shopId = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // cached in Message.hashCode; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      int shopIdHash = this.shopId != null ? this.shopId.hashCode() : 0;
      int shopLogoUrlHash = this.shopLogoUrl != null ? this.shopLogoUrl.hashCode() : 0;
      int shopNameHash = this.shopName != null ? this.shopName.hashCode() : 0;
      int shopLabelHash = this.shopLabel != null ? this.shopLabel.hashCode() : 0;
      int shopDistrictHash = this.shopDistrict != null ? this.shopDistrict.hashCode() : 0;
      int averagePriceHash = this.averagePrice != null ? this.averagePrice.hashCode() : 0;
      int shopScoreHash = this.shopScore != null ? this.shopScore.hashCode() : 0;
      int commentCountHash = this.commentCount != null ? this.commentCount.hashCode() : 0;
      int distanceHash = this.distance != null ? this.distance.hashCode() : 0;
      // Folds the fields in tag order with multiplier 37, null scalars counting 0, and adds
      // promotions last. A null list counts 1, the same as an empty list. With every field null
      // the result is 1, which is nonzero and so is cached.
      result = (this.promotions != null ? this.promotions.hashCode() : 1) + ((commentCountHash + (shopScoreHash + (averagePriceHash + (shopDistrictHash + (shopLabelHash + (shopNameHash + (shopLogoUrlHash + shopIdHash * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37 + distanceHash) * 37;
      this.hashCode = result;
    }
    return result;
  }
}
