/*
 * Pairs a recommendation id with a repeated list of RecommendedShopPB as a Wire protobuf message,
 * so each element carries its own shop fields and promotions.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShopRecommendationPB extends Message
{
  public static final String DEFAULT_RECOMMENDID = "";

  public static final List<RecommendedShopPB> DEFAULT_RECOMMENDEDSHOPS = Collections.emptyList();
  public static final int TAG_RECOMMENDID = 1;
  public static final int TAG_RECOMMENDEDSHOPS = 2;

  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public List<RecommendedShopPB> recommendedShops;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String recommendId;

  public ShopRecommendationPB()
  {
  }

  /**
   * A null argument leaves both fields null; the shop list goes through the inherited copyOf
   * helper, while the id is assigned by reference.
   */
  public ShopRecommendationPB(ShopRecommendationPB message)
  {
    super();
    if (message == null)
      return;
    this.recommendId = message.recommendId;
    this.recommendedShops = copyOf(message.recommendedShops);
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ShopRecommendationPB))
      return false;
    ShopRecommendationPB that = (ShopRecommendationPB)other;
    return (equals(this.recommendId, that.recommendId)) && (equals(this.recommendedShops, that.recommendedShops));
  }

  public final ShopRecommendationPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 2:
      // The raw List is passed through immutableCopyOf; a non-List value throws
      // ClassCastException.
      this.recommendedShops = immutableCopyOf((List)value);
      return this;
    case 1:
      this.recommendId = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // cached in Message.hashCode; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      int recommendIdHash = this.recommendId != null ? this.recommendId.hashCode() : 0;
      // A null list counts as 1, like an empty list, so a message with both fields null hashes to
      // 1 and is cached. Otherwise the result is the list hash plus recommendId's hash times 37.
      result = (this.recommendedShops != null ? this.recommendedShops.hashCode() : 1) + recommendIdHash * 37;
      this.hashCode = result;
    }
    return result;
  }
}
