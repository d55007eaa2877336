/*
 * Represents a shop detail RPC reply as a Wire protobuf message. It has ten fields on tags 1 to
 * 10: a success flag, a result code, a description, a list of share channel parameters, five
 * nested messages for base, extended, promotion, comment and payment info, and an H5 jump address
 * prefix. fillTagValue sets one field from a tag and a value, and the copy constructor builds a
 * new reply from an existing one. equals compares all ten fields. hashCode folds all ten into one
 * value and caches it in the inherited hashCode field, so the fold runs only while that field is
 * 0.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.alipay.ap.apshopcenter.common.service.rpc.model.BaseShopInfoPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.CommentInfoPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.ExtendShopInfoPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.PayInfoPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.PromotionInfoPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.ShareChannelParamPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShopDetailResponsePB extends Message {
  public static final List<ShareChannelParamPB> DEFAULT_CHANNELPARAMS = Collections.emptyList();
  public static final String DEFAULT_DESC = "";
  public static final String DEFAULT_H5JUMPADDRESSPREFIX = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

  public static final int TAG_BASESHOPINFO = 5;
  public static final int TAG_CHANNELPARAMS = 4;
  public static final int TAG_COMMENTINFO = 8;
  public static final int TAG_DESC = 3;
  public static final int TAG_EXTENDSHOPINFO = 6;
  public static final int TAG_H5JUMPADDRESSPREFIX = 10;
  public static final int TAG_PAYINFO = 9;
  public static final int TAG_PROMOTIONINFO = 7;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_SUCCESS = 1;

  /**
   * Message-typed fields carry no Datatype and hold nested protobuf messages, and they stay null
   * until set.
   */
  @ProtoField(tag=5)
  public BaseShopInfoPB baseShopInfo;

  /**
   * The only repeated field here; fillTagValue stores it through immutableCopyOf.
   */
  @ProtoField(label=Label.REPEATED, tag=4)
  public List<ShareChannelParamPB> channelParams;

  @ProtoField(tag=8)
  public CommentInfoPB commentInfo;

  @ProtoField(tag=3, type=Datatype.STRING)
  public String desc;

  @ProtoField(tag=6)
  public ExtendShopInfoPB extendShopInfo;

  @ProtoField(tag=10, type=Datatype.STRING)
  public String h5JumpAddressPrefix;

  @ProtoField(tag=9)
  public PayInfoPB payInfo;

  @ProtoField(tag=7)
  public PromotionInfoPB promotionInfo;

  @ProtoField(tag=2, type=Datatype.STRING)
  public String resultCode;

  @ProtoField(tag=1, type=Datatype.BOOL)
  public Boolean success;

  public ShopDetailResponsePB()
  {
  }

  /**
   * A null source leaves every field null. channelParams passes through copyOf, while the five
   * nested message fields end up referring to the same objects as in source.
   */
  public ShopDetailResponsePB(ShopDetailResponsePB source)
  {
    super();
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.desc = source.desc;
    this.channelParams = copyOf(source.channelParams);
    this.baseShopInfo = source.baseShopInfo;
    this.extendShopInfo = source.extendShopInfo;
    this.promotionInfo = source.promotionInfo;
    this.commentInfo = source.commentInfo;
    this.payInfo = source.payInfo;
    this.h5JumpAddressPrefix = source.h5JumpAddressPrefix;
  }

  /**
   * Equal only when all ten fields match. They are checked in tag order and the check stops at the
   * first difference.
   */
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ShopDetailResponsePB))
      return false;
    ShopDetailResponsePB that = (ShopDetailResponsePB)other;
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.desc, that.desc)) && (equals(this.channelParams, that.channelParams)) && (equals(this.baseShopInfo, that.baseShopInfo)) && (equals(this.extendShopInfo, that.extendShopInfo)) && (equals(this.promotionInfo, that.promotionInfo)) && (equals(this.commentInfo, that.commentInfo)) && (equals(this.payInfo, that.payInfo)) && (equals(this.h5JumpAddressPrefix, that.h5JumpAddressPrefix));
  }

  /**
   * Assigns value to the field for tag and returns this for chaining. Tags outside 1 to 10 change
   * nothing, and a value whose type does not fit the tag throws ClassCastException.
   */
  public final ShopDetailResponsePB fillTagValue(int tag, Object value)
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
      this.channelParams = immutableCopyOf((List)value);
      return this;
    case 5:
      this.baseShopInfo = ((BaseShopInfoPB)value);
      return this;
    case 6:
      this.extendShopInfo = ((ExtendShopInfoPB)value);
      return this;
    case 7:
      this.promotionInfo = ((PromotionInfoPB)value);
      return this;
    case 8:
      this.commentInfo = ((CommentInfoPB)value);
      return this;
    case 9:
      this.payInfo = ((PayInfoPB)value);
      return this;
    // Tag 10 drops out of the switch to the assignment below, which sets h5JumpAddressPrefix.
    case 10:
    }
    this.h5JumpAddressPrefix = ((String)value);
    return this;
  }

  public final int hashCode()
  {
    // Folds the field hashes in tag order as h = h * 37 + next. A null channelParams counts 1,
    // like an empty list, and every other null counts 0.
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
      int channelParamsHash;
      if (this.channelParams != null)
        channelParamsHash = this.channelParams.hashCode();
      else
        channelParamsHash = 1;
      int baseShopInfoHash;
      if (this.baseShopInfo != null)
        baseShopInfoHash = this.baseShopInfo.hashCode();
      else
        baseShopInfoHash = 0;
      int extendShopInfoHash;
      if (this.extendShopInfo != null)
        extendShopInfoHash = this.extendShopInfo.hashCode();
      else
        extendShopInfoHash = 0;
      int promotionInfoHash;
      if (this.promotionInfo != null)
        promotionInfoHash = this.promotionInfo.hashCode();
      else
        promotionInfoHash = 0;
      int commentInfoHash;
      if (this.commentInfo != null)
        commentInfoHash = this.commentInfo.hashCode();
      else
        commentInfoHash = 0;
      int payInfoHash;
      if (this.payInfo != null)
        payInfoHash = this.payInfo.hashCode();
      else
        payInfoHash = 0;
      int h5JumpAddressPrefixHash = 0;
      if (this.h5JumpAddressPrefix != null)
        h5JumpAddressPrefixHash = this.h5JumpAddressPrefix.hashCode();
      // With all fields null, the channelParams step gives 1, and six more multiplications by 37
      // follow. 37^6 = 2565726409 overflows int and wraps to -1729240887, which is the cached
      // result.
      result = (h5JumpAddressPrefixHash + (payInfoHash + (commentInfoHash + (promotionInfoHash + (extendShopInfoHash + (baseShopInfoHash + (channelParamsHash + (descHash + (resultCodeHash + successHash * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37);
      // A result of exactly 0 is not told apart from "not computed", so it would be recomputed on
      // every call.
      this.hashCode = result;
    }
    return result;
  }
}
