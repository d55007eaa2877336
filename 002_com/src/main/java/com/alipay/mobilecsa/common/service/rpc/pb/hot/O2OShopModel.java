/*
 * Describes one shop entry as a message of 24 optional fields. It has text such as name, discount,
 * distance and colours, a hotScore number, a hasMoreItem flag and eight lists (tags, displayGoods,
 * images, itemList, displayGoodsNames, promotion, consumptionGift, randomOff). A decoder fills it
 * tag by tag through fillTagValue, which passes lists through immutableCopyOf, while the copy
 * constructor uses copyOf instead. equals compares every field in tag order, and hashCode folds
 * them in the same order with multiplier 37, caching the result in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.hot;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OShopModel extends Message
{
  /**
   * Defaults give the value an absent field stands for: empty text, 0 for hotScore, false for
   * hasMoreItem, and an empty immutable list for each list field.
   */
  public static final String DEFAULT_SHOPNAME = "";
  public static final Integer DEFAULT_HOTSCORE = Integer.valueOf(0);
  public static final String DEFAULT_DISCOUNT = "";
  public static final String DEFAULT_DISCOUNTUNIT = "";
  public static final String DEFAULT_PRICEAVERAGE = "";
  public static final String DEFAULT_DISTANCE = "";
  /**
   * List defaults and fields use the raw List type, so nothing here checks element types;
   * fillTagValue accepts any List for a list tag.
   */
  public static final List DEFAULT_TAGS = Collections.emptyList();

  public static final List DEFAULT_DISPLAYGOODS = Collections.emptyList();

  public static final List DEFAULT_IMAGES = Collections.emptyList();
  public static final String DEFAULT_AICON = "";
  public static final String DEFAULT_BICON = "";
  public static final String DEFAULT_PERFECTCOMMENT = "";
  public static final List DEFAULT_ITEMLIST = Collections.emptyList();
  public static final String DEFAULT_SCORE = "";
  public static final List DEFAULT_DISPLAYGOODSNAMES = Collections.emptyList();
  public static final String DEFAULT_SHOPID = "";
  public static final String DEFAULT_TITLECOLOR = "";
  public static final String DEFAULT_BODYCOLOR = "";
  public static final Boolean DEFAULT_HASMOREITEM = Boolean.valueOf(false);

  public static final List DEFAULT_PROMOTION = Collections.emptyList();

  public static final List DEFAULT_CONSUMPTIONGIFT = Collections.emptyList();

  public static final List DEFAULT_RANDOMOFF = Collections.emptyList();
  public static final String DEFAULT_PROMOTIONTITLE = "";
  public static final String DEFAULT_FEEDCONTENT = "";
  /**
   * Tag numbers run 1 to 24 with no gaps and must match the case labels of fillTagValue; they are
   * declared out of numeric order, so check values, not positions, when adding one.
   */
  public static final int TAG_AICON = 10;
  public static final int TAG_BODYCOLOR = 18;
  public static final int TAG_BICON = 11;
  public static final int TAG_DISCOUNT = 3;
  public static final int TAG_DISCOUNTUNIT = 4;
  public static final int TAG_DISTANCE = 6;
  public static final int TAG_DISPLAYGOODS = 8;
  public static final int TAG_DISPLAYGOODSNAMES = 15;
  public static final int TAG_FEEDCONTENT = 24;
  public static final int TAG_HASMOREITEM = 19;
  public static final int TAG_HOTSCORE = 2;
  public static final int TAG_IMAGES = 9;
  public static final int TAG_ITEMLIST = 13;
  public static final int TAG_PERFECTCOMMENT = 12;
  public static final int TAG_PRICEAVERAGE = 5;
  public static final int TAG_PROMOTION = 20;
  public static final int TAG_PROMOTIONTITLE = 23;
  public static final int TAG_RANDOMOFF = 22;
  public static final int TAG_SCORE = 14;
  public static final int TAG_SHOPID = 16;
  public static final int TAG_SHOPNAME = 1;
  public static final int TAG_TAGS = 7;
  public static final int TAG_TITLECOLOR = 17;
  public static final int TAG_CONSUMPTIONGIFT = 21;

  public String aicon;

  public String bicon;

  public String bodyColor;

  public List consumptionGift;

  public String discount;

  public String discountUnit;

  public List displayGoods;

  public List displayGoodsNames;

  public String distance;

  public String feedContent;

  /**
   * Boxed Boolean, so null marks an absent flag as distinct from the default false.
   */
  public Boolean hasMoreItem;

  /**
   * Boxed Integer, so null marks an absent score as distinct from the default 0.
   */
  public Integer hotScore;

  public List images;

  public List itemList;

  public String perfectComment;

  public String priceAverage;

  public List promotion;

  public String promotionTitle;

  public List randomOff;

  public String score;

  public String shopId;

  public String shopName;

  public List tags;

  public String titleColor;

  public O2OShopModel()
  {
  }

  /**
   * A null source leaves every field null; otherwise each field is taken from the source.
   */
  public O2OShopModel(O2OShopModel other)
  {
    super();
    if (other == null)
      return;
    // Scalar fields share the source's String, Integer and Boolean objects, which are immutable,
    // so sharing them cannot leak changes.
    this.shopName = other.shopName;
    this.hotScore = other.hotScore;
    this.discount = other.discount;
    this.discountUnit = other.discountUnit;
    this.priceAverage = other.priceAverage;
    this.distance = other.distance;
    // Lists go through copyOf here, whereas fillTagValue routes them through immutableCopyOf.
    this.tags = copyOf(other.tags);
    this.displayGoods = copyOf(other.displayGoods);
    this.images = copyOf(other.images);
    this.aicon = other.aicon;
    this.bicon = other.bicon;
    this.perfectComment = other.perfectComment;
    this.itemList = copyOf(other.itemList);
    this.score = other.score;
    this.displayGoodsNames = copyOf(other.displayGoodsNames);
    this.shopId = other.shopId;
    this.titleColor = other.titleColor;
    this.bodyColor = other.bodyColor;
    this.hasMoreItem = other.hasMoreItem;
    this.promotion = copyOf(other.promotion);
    this.consumptionGift = copyOf(other.consumptionGift);
    this.randomOff = copyOf(other.randomOff);
    this.promotionTitle = other.promotionTitle;
    this.feedContent = other.feedContent;
  }

  @Override
  public final boolean equals(Object object)
  {
    // result starts true and is cleared on the first differing field; the || chain stops
    // evaluating at that mismatch.
    boolean result = true;

    if (object == this)
      return true;
    // instanceof is also false for null, so equals(null) returns false.
    if ((object instanceof O2OShopModel))
    {
      O2OShopModel model = (O2OShopModel)object;
      // Fields are compared in tag order through the inherited two-argument equals helpers, one
      // call per field.
      if ((!equals(this.shopName, model.shopName)) || 
        (!equals(this.hotScore, model.hotScore)) || 
        (!equals(this.discount, model.discount)) || 
        (!equals(this.discountUnit, model.discountUnit)) || 
        (!equals(this.priceAverage, model.priceAverage)) || 
        (!equals(this.distance, model.distance)) || 
        (!equals(this.tags, model.tags)) || 
        (!equals(this.displayGoods, model.displayGoods)) || 
        (!equals(this.images, model.images)) || 
        (!equals(this.aicon, model.aicon)) || 
        (!equals(this.bicon, model.bicon)) || 
        (!equals(this.perfectComment, model.perfectComment)) || 
        (!equals(this.itemList, model.itemList)) || 
        (!equals(this.score, model.score)) || 
        (!equals(this.displayGoodsNames, model.displayGoodsNames)) || 
        (!equals(this.shopId, model.shopId)) || 
        (!equals(this.titleColor, model.titleColor)) || 
        (!equals(this.bodyColor, model.bodyColor)) || 
        (!equals(this.hasMoreItem, model.hasMoreItem)) || 
        (!equals(this.promotion, model.promotion)) || 
        (!equals(this.consumptionGift, model.consumptionGift)) || 
        (!equals(this.randomOff, model.randomOff)) || 
        (!equals(this.promotionTitle, model.promotionTitle)) || 
        (!equals(this.feedContent, model.feedContent)))
        result = false;
    }
    else {
      return false;
    }
    return result;
  }

  /**
   * Sets the one field whose tag matches and returns this for chaining; tags outside 1 to 24 fall
   * to default and change nothing.
   */
  public final O2OShopModel fillTagValue(int tag, Object value)
  {
    switch (tag) {
    default:
      break;
    case 1:
      this.shopName = ((String)value);
      break;
    case 2:
      // Each cast follows the field's type; a value of another type throws ClassCastException
      // before assignment, leaving the field as it was.
      this.hotScore = ((Integer)value);
      break;
    case 3:
      this.discount = ((String)value);
      break;
    case 4:
      this.discountUnit = ((String)value);
      break;
    case 5:
      this.priceAverage = ((String)value);
      break;
    case 6:
      this.distance = ((String)value);
      break;
    case 7:
      // A list tag replaces the whole field with the result of immutableCopyOf instead of adding
      // to it, so if the same tag is filled twice only the later list remains.
      this.tags = immutableCopyOf((List)value);
      break;
    case 8:
      this.displayGoods = immutableCopyOf((List)value);
      break;
    case 9:
      this.images = immutableCopyOf((List)value);
      break;
    case 10:
      this.aicon = ((String)value);
      break;
    case 11:
      this.bicon = ((String)value);
      break;
    case 12:
      this.perfectComment = ((String)value);
      break;
    case 13:
      this.itemList = immutableCopyOf((List)value);
      break;
    case 14:
      this.score = ((String)value);
      break;
    case 15:
      this.displayGoodsNames = immutableCopyOf((List)value);
      break;
    case 16:
      this.shopId = ((String)value);
      break;
    case 17:
      this.titleColor = ((String)value);
      break;
    case 18:
      this.bodyColor = ((String)value);
      break;
    case 19:
      this.hasMoreItem = ((Boolean)value);
      break;
    case 20:
      this.promotion = immutableCopyOf((List)value);
      break;
    case 21:
      this.consumptionGift = immutableCopyOf((List)value);
      break;
    case 22:
      this.randomOff = immutableCopyOf((List)value);
      break;
    case 23:
      this.promotionTitle = ((String)value);
      break;
    case 24:
      this.feedContent = ((String)value);
    }

    return this;
  }

  @Override
  public final int hashCode()
  {
    int nullHash = 0;
    // The inherited cache holds 0 until a hash has been computed.
    int hash = this.hashCode;
    // A combined hash of exactly 0 looks uncomputed, so such an instance is rehashed on every
    // call.
    if (hash == 0)
    {
      int shopNameHash;
      if (this.shopName != null)
        shopNameHash = this.shopName.hashCode();
      else
        shopNameHash = 0;
      // Each step adds one field's hash and multiplies by 37, in tag order. Null text, Integer and
      // Boolean fields add 0, while null lists add 1.
      hash = shopNameHash * 37;
      int hotScoreHash;
      if (this.hotScore != null)
        hotScoreHash = this.hotScore.hashCode();
      else
        hotScoreHash = 0;
      hash = (hash + hotScoreHash) * 37;
      int discountHash;
      if (this.discount != null)
        discountHash = this.discount.hashCode();
      else
        discountHash = 0;
      hash = (hash + discountHash) * 37;
      int discountUnitHash;
      if (this.discountUnit != null)
        discountUnitHash = this.discountUnit.hashCode();
      else
        discountUnitHash = 0;
      hash = (hash + discountUnitHash) * 37;
      int priceAverageHash;
      if (this.priceAverage != null)
        priceAverageHash = this.priceAverage.hashCode();
      else
        priceAverageHash = 0;
      hash = (hash + priceAverageHash) * 37;
      int distanceHash;
      if (this.distance != null)
        distanceHash = this.distance.hashCode();
      else
        distanceHash = 0;
      hash = (hash + distanceHash) * 37;
      // Using 1 for a null list matches an empty list's hashCode under the List contract, so null
      // and empty lists add the same value.
      int tagsHash;
      if (this.tags != null)
        tagsHash = this.tags.hashCode();
      else
        tagsHash = 1;
      // Example: with every field null the first six steps stay 0, tags gives (0+1)*37 = 37, and
      // displayGoods then gives (37+1)*37 = 1406.
      hash = (hash + tagsHash) * 37;
      int displayGoodsHash;
      if (this.displayGoods != null)
        displayGoodsHash = this.displayGoods.hashCode();
      else
        displayGoodsHash = 1;
      hash = (hash + displayGoodsHash) * 37;
      int imagesHash;
      if (this.images != null)
        imagesHash = this.images.hashCode();
      else
        imagesHash = 1;
      hash = (hash + imagesHash) * 37;
      int aiconHash;
      if (this.aicon != null)
        aiconHash = this.aicon.hashCode();
      else
        aiconHash = 0;
      hash = (hash + aiconHash) * 37;
      int biconHash;
      if (this.bicon != null)
        biconHash = this.bicon.hashCode();
      else
        biconHash = 0;
      hash = (hash + biconHash) * 37;
      int perfectCommentHash;
      if (this.perfectComment != null)
        perfectCommentHash = this.perfectComment.hashCode();
      else
        perfectCommentHash = 0;
      hash = (hash + perfectCommentHash) * 37;
      int itemListHash;
      if (this.itemList != null)
        itemListHash = this.itemList.hashCode();
      else
        itemListHash = 1;
      hash = (hash + itemListHash) * 37;
      int scoreHash;
      if (this.score != null)
        scoreHash = this.score.hashCode();
      else
        scoreHash = 0;
      hash = (hash + scoreHash) * 37;
      int displayGoodsNamesHash;
      if (this.displayGoodsNames != null)
        displayGoodsNamesHash = this.displayGoodsNames.hashCode();
      else
        displayGoodsNamesHash = 1;
      hash = (hash + displayGoodsNamesHash) * 37;
      int shopIdHash;
      if (this.shopId != null)
        shopIdHash = this.shopId.hashCode();
      else
        shopIdHash = 0;
      hash = (hash + shopIdHash) * 37;
      int titleColorHash;
      if (this.titleColor != null)
        titleColorHash = this.titleColor.hashCode();
      else
        titleColorHash = 0;
      hash = (hash + titleColorHash) * 37;
      int bodyColorHash;
      if (this.bodyColor != null)
        bodyColorHash = this.bodyColor.hashCode();
      else
        bodyColorHash = 0;
      hash = (hash + bodyColorHash) * 37;
      int hasMoreItemHash;
      if (this.hasMoreItem != null)
        hasMoreItemHash = this.hasMoreItem.hashCode();
      else
        hasMoreItemHash = 0;
      hash = (hash + hasMoreItemHash) * 37;
      int promotionHash;
      if (this.promotion != null)
        promotionHash = this.promotion.hashCode();
      else
        promotionHash = 1;
      hash = (hash + promotionHash) * 37;
      int consumptionGiftHash;
      if (this.consumptionGift != null)
        consumptionGiftHash = this.consumptionGift.hashCode();
      else
        consumptionGiftHash = 1;
      hash = (hash + consumptionGiftHash) * 37;
      int randomOffHash;
      if (this.randomOff != null)
        randomOffHash = this.randomOff.hashCode();
      else
        randomOffHash = 1;
      hash = (hash + randomOffHash) * 37;
      int promotionTitleHash;
      if (this.promotionTitle != null)
        promotionTitleHash = this.promotionTitle.hashCode();
      else
        promotionTitleHash = 0;
      hash = (hash + promotionTitleHash) * 37;
      int feedContentHash;
      if (this.feedContent != null)
        feedContentHash = this.feedContent.hashCode();
      else
        feedContentHash = nullHash;
      // The last field is added without the multiply by 37, so feedContent's hash enters unscaled.
      hash += feedContentHash;
      // Storing the result lets later calls return at once unless it came out as 0.
      this.hashCode = hash;
    }
    return hash;
  }
}
