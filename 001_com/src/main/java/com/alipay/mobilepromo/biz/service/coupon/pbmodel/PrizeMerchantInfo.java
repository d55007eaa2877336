/*
 * Holds the merchant and coupon details of one prize as a Wire protobuf message with 36 optional
 * string fields, numbered 1 through 36 with no gaps. Each field's tag appears three times: in a
 * TAG_ constant, in its @ProtoField annotation, and in a fillTagValue case, so decoding by tag and
 * encoding through the annotations agree only while all three stay in step. Instances are built
 * empty, copied from another instance, or filled one tag at a time through fillTagValue. equals
 * and hashCode read the same 36 fields in tag order and keep the hash cached in the inherited
 * hashCode field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Final, so the instanceof test in equals cannot be satisfied by a subclass that adds state, and
 * equality stays symmetric.
 */
public final class PrizeMerchantInfo
  extends Message
{
  /**
   * Every default is the empty string, but nothing in this class assigns these defaults to the
   * fields, so a new or partly filled instance holds null, not "", in each field that was never
   * set.
   */
  public static final String DEFAULT_ADLOGO = "";
  public static final String DEFAULT_ADNAME = "";
  public static final String DEFAULT_BIZTYPE = "";
  public static final String DEFAULT_BTN1TITLE = "";
  public static final String DEFAULT_BTN2TARGETURL = "";
  public static final String DEFAULT_BTN2TITLE = "";
  public static final String DEFAULT_CARDREDIRECTURL = "";
  public static final String DEFAULT_COUPONID = "";
  public static final String DEFAULT_COUPONIMGURL = "";
  public static final String DEFAULT_DETAILTARGETURL = "";
  public static final String DEFAULT_EXPIRETITLE = "";
  public static final String DEFAULT_FRIENDDESC = "";
  public static final String DEFAULT_PRIZEAMOUNT = "";
  public static final String DEFAULT_PRIZETYPE = "";
  public static final String DEFAULT_PROMOMAINTIP = "";
  public static final String DEFAULT_PROMOTIP = "";
  public static final String DEFAULT_PUBLICID = "";
  public static final String DEFAULT_REMARK = "";
  public static final String DEFAULT_REMARK2 = "";
  public static final String DEFAULT_SEEDID = "";
  public static final String DEFAULT_SEEDSAMOUNT = "";
  public static final String DEFAULT_SHAREPROPCAMPSCENE = "";
  public static final String DEFAULT_SHAREPROPCONTENT = "";
  public static final String DEFAULT_SHAREPROPLOGO = "";
  public static final String DEFAULT_SHAREPROPTITLE = "";
  public static final String DEFAULT_SHOWMORETITLE = "";
  public static final String DEFAULT_SHOWMOREURL = "";
  public static final String DEFAULT_STATUSMSG = "";
  public static final String DEFAULT_TARGETURL = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_TMALLTITLE = "";
  public static final String DEFAULT_TMALLURL = "";
  public static final String DEFAULT_VOUCHERTARGETURL = "";
  public static final String DEFAULT_VOUCHERTITLE1 = "";
  public static final String DEFAULT_VOUCHERTITLE2 = "";
  public static final String DEFAULT_XIUXIUTARGETURL = "";
  public static final int TAG_ADLOGO = 5;
  public static final int TAG_ADNAME = 6;
  public static final int TAG_BIZTYPE = 31;
  public static final int TAG_BTN1TITLE = 18;
  public static final int TAG_BTN2TARGETURL = 33;
  public static final int TAG_BTN2TITLE = 20;
  public static final int TAG_CARDREDIRECTURL = 30;
  public static final int TAG_COUPONID = 1;
  public static final int TAG_COUPONIMGURL = 10;
  public static final int TAG_DETAILTARGETURL = 29;
  public static final int TAG_EXPIRETITLE = 34;
  public static final int TAG_FRIENDDESC = 17;
  public static final int TAG_PRIZEAMOUNT = 2;
  public static final int TAG_PRIZETYPE = 35;
  public static final int TAG_PROMOMAINTIP = 36;
  public static final int TAG_PROMOTIP = 11;
  public static final int TAG_PUBLICID = 9;
  public static final int TAG_REMARK = 8;
  public static final int TAG_REMARK2 = 19;
  public static final int TAG_SEEDID = 3;
  public static final int TAG_SEEDSAMOUNT = 4;
  public static final int TAG_SHAREPROPCAMPSCENE = 24;
  public static final int TAG_SHAREPROPCONTENT = 22;
  public static final int TAG_SHAREPROPLOGO = 23;
  public static final int TAG_SHAREPROPTITLE = 21;
  public static final int TAG_SHOWMORETITLE = 15;
  public static final int TAG_SHOWMOREURL = 16;
  public static final int TAG_STATUSMSG = 32;
  public static final int TAG_TARGETURL = 12;
  public static final int TAG_TITLE = 7;
  public static final int TAG_TMALLTITLE = 13;
  public static final int TAG_TMALLURL = 14;
  public static final int TAG_VOUCHERTARGETURL = 25;
  public static final int TAG_VOUCHERTITLE1 = 27;
  public static final int TAG_VOUCHERTITLE2 = 28;
  public static final int TAG_XIUXIUTARGETURL = 26;

  /**
   * The tag, not the Java field name, identifies the value in encoded bytes, so renaming a field
   * keeps compatibility with data already encoded, while changing its tag or type does not.
   */
  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String adLogo;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String adName;

  @ProtoField(tag=31, type=Message.Datatype.STRING)
  public String bizType;

  @ProtoField(tag=18, type=Message.Datatype.STRING)
  public String btn1Title;

  @ProtoField(tag=33, type=Message.Datatype.STRING)
  public String btn2TargetUrl;

  @ProtoField(tag=20, type=Message.Datatype.STRING)
  public String btn2Title;

  @ProtoField(tag=30, type=Message.Datatype.STRING)
  public String cardRedirectUrl;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String couponId;

  @ProtoField(tag=10, type=Message.Datatype.STRING)
  public String couponImgUrl;

  @ProtoField(tag=29, type=Message.Datatype.STRING)
  public String detailTargetUrl;

  @ProtoField(tag=34, type=Message.Datatype.STRING)
  public String expireTitle;

  @ProtoField(tag=17, type=Message.Datatype.STRING)
  public String friendDesc;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String prizeAmount;

  @ProtoField(tag=35, type=Message.Datatype.STRING)
  public String prizeType;

  @ProtoField(tag=36, type=Message.Datatype.STRING)
  public String promoMainTip;

  @ProtoField(tag=11, type=Message.Datatype.STRING)
  public String promoTip;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public String publicId;

  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public String remark;

  @ProtoField(tag=19, type=Message.Datatype.STRING)
  public String remark2;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String seedId;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String seedsAmount;

  @ProtoField(tag=24, type=Message.Datatype.STRING)
  public String sharePropCampScene;

  @ProtoField(tag=22, type=Message.Datatype.STRING)
  public String sharePropContent;

  @ProtoField(tag=23, type=Message.Datatype.STRING)
  public String sharePropLogo;

  @ProtoField(tag=21, type=Message.Datatype.STRING)
  public String sharePropTitle;

  @ProtoField(tag=15, type=Message.Datatype.STRING)
  public String showMoreTitle;

  @ProtoField(tag=16, type=Message.Datatype.STRING)
  public String showMoreUrl;

  @ProtoField(tag=32, type=Message.Datatype.STRING)
  public String statusMsg;

  @ProtoField(tag=12, type=Message.Datatype.STRING)
  public String targetUrl;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String title;

  @ProtoField(tag=13, type=Message.Datatype.STRING)
  public String tmallTitle;

  @ProtoField(tag=14, type=Message.Datatype.STRING)
  public String tmallUrl;

  @ProtoField(tag=25, type=Message.Datatype.STRING)
  public String voucherTargetUrl;

  @ProtoField(tag=27, type=Message.Datatype.STRING)
  public String voucherTitle1;

  @ProtoField(tag=28, type=Message.Datatype.STRING)
  public String voucherTitle2;

  @ProtoField(tag=26, type=Message.Datatype.STRING)
  public String xiuxiuTargetUrl;

  /**
   * Leaves all 36 fields null and the inherited cached hash at 0, the state fillTagValue expects
   * when a message is rebuilt one tag at a time.
   */
  public PrizeMerchantInfo()
  {
  }

  /**
   * Copies each of the 36 fields by reference, which is enough for strings because they are
   * immutable; the new object starts with its own cached hash of 0 and recomputes it on first use.
   */
  public PrizeMerchantInfo(PrizeMerchantInfo info)
  {
    super();
    // A null source yields an instance in the same all-null state as the no-argument constructor
    // rather than throwing.
    if (info == null)
      return;
    this.couponId = info.couponId;
    this.prizeAmount = info.prizeAmount;
    this.seedId = info.seedId;
    this.seedsAmount = info.seedsAmount;
    this.adLogo = info.adLogo;
    this.adName = info.adName;
    this.title = info.title;
    this.remark = info.remark;
    this.publicId = info.publicId;
    this.couponImgUrl = info.couponImgUrl;
    this.promoTip = info.promoTip;
    this.targetUrl = info.targetUrl;
    this.tmallTitle = info.tmallTitle;
    this.tmallUrl = info.tmallUrl;
    this.showMoreTitle = info.showMoreTitle;
    this.showMoreUrl = info.showMoreUrl;
    this.friendDesc = info.friendDesc;
    this.btn1Title = info.btn1Title;
    this.remark2 = info.remark2;
    this.btn2Title = info.btn2Title;
    this.sharePropTitle = info.sharePropTitle;
    this.sharePropContent = info.sharePropContent;
    this.sharePropLogo = info.sharePropLogo;
    this.sharePropCampScene = info.sharePropCampScene;
    this.voucherTargetUrl = info.voucherTargetUrl;
    this.xiuxiuTargetUrl = info.xiuxiuTargetUrl;
    this.voucherTitle1 = info.voucherTitle1;
    this.voucherTitle2 = info.voucherTitle2;
    this.detailTargetUrl = info.detailTargetUrl;
    this.cardRedirectUrl = info.cardRedirectUrl;
    this.bizType = info.bizType;
    this.statusMsg = info.statusMsg;
    this.btn2TargetUrl = info.btn2TargetUrl;
    this.expireTitle = info.expireTitle;
    this.prizeType = info.prizeType;
    this.promoMainTip = info.promoMainTip;
  }

  /**
   * Two messages are equal when all 36 fields match pairwise, using the two-argument equals helper
   * inherited from Message for each pair; it agrees with hashCode, which reads the same fields.
   */
  public final boolean equals(Object other)
  {
    // Same reference short-circuits before any field is compared, the cheapest path for a message
    // compared with itself.
    if (other == this)
      return true;
    // Also covers a null argument, because instanceof is false for null, so no explicit null check
    // is needed.
    if (!(other instanceof PrizeMerchantInfo))
      return false;
    PrizeMerchantInfo info = (PrizeMerchantInfo)other;
    // Fields are compared in tag order 1 to 36 and the chain stops at the first mismatch; a field
    // added to the message must be added here and in hashCode together, or equal messages could
    // hash differently.
    return (equals(this.couponId, info.couponId)) && (equals(this.prizeAmount, info.prizeAmount)) && (equals(this.seedId, info.seedId)) && (equals(this.seedsAmount, info.seedsAmount)) && (equals(this.adLogo, info.adLogo)) && (equals(this.adName, info.adName)) && (equals(this.title, info.title)) && (equals(this.remark, info.remark)) && (equals(this.publicId, info.publicId)) && (equals(this.couponImgUrl, info.couponImgUrl)) && (equals(this.promoTip, info.promoTip)) && (equals(this.targetUrl, info.targetUrl)) && (equals(this.tmallTitle, info.tmallTitle)) && (equals(this.tmallUrl, info.tmallUrl)) && (equals(this.showMoreTitle, info.showMoreTitle)) && (equals(this.showMoreUrl, info.showMoreUrl)) && (equals(this.friendDesc, info.friendDesc)) && (equals(this.btn1Title, info.btn1Title)) && (equals(this.remark2, info.remark2)) && (equals(this.btn2Title, info.btn2Title)) && (equals(this.sharePropTitle, info.sharePropTitle)) && (equals(this.sharePropContent, info.sharePropContent)) && (equals(this.sharePropLogo, info.sharePropLogo)) && (equals(this.sharePropCampScene, info.sharePropCampScene)) && (equals(this.voucherTargetUrl, info.voucherTargetUrl)) && (equals(this.xiuxiuTargetUrl, info.xiuxiuTargetUrl)) && (equals(this.voucherTitle1, info.voucherTitle1)) && (equals(this.voucherTitle2, info.voucherTitle2)) && (equals(this.detailTargetUrl, info.detailTargetUrl)) && (equals(this.cardRedirectUrl, info.cardRedirectUrl)) && (equals(this.bizType, info.bizType)) && (equals(this.statusMsg, info.statusMsg)) && (equals(this.btn2TargetUrl, info.btn2TargetUrl)) && (equals(this.expireTitle, info.expireTitle)) && (equals(this.prizeType, info.prizeType)) && (equals(this.promoMainTip, info.promoMainTip));
  }

  /**
   * Stores one decoded value into the field whose tag is given and returns this so calls can be
   * chained, for example new PrizeMerchantInfo().fillTagValue(1, "c1").fillTagValue(2, "5") sets
   * couponId to "c1" and prizeAmount to "5".
   */
  public final PrizeMerchantInfo fillTagValue(int tag, Object value)
  {
    // Each case casts to String, so a non-string value for a known tag throws ClassCastException,
    // while a null value clears that field.
    switch (tag)
    {
    case 1:
      this.couponId = ((String)value);
      break;
    case 2:
      this.prizeAmount = ((String)value);
      break;
    case 3:
      this.seedId = ((String)value);
      break;
    case 4:
      this.seedsAmount = ((String)value);
      break;
    case 5:
      this.adLogo = ((String)value);
      break;
    case 6:
      this.adName = ((String)value);
      break;
    case 7:
      this.title = ((String)value);
      break;
    case 8:
      this.remark = ((String)value);
      break;
    case 9:
      this.publicId = ((String)value);
      break;
    case 10:
      this.couponImgUrl = ((String)value);
      break;
    case 11:
      this.promoTip = ((String)value);
      break;
    case 12:
      this.targetUrl = ((String)value);
      break;
    case 13:
      this.tmallTitle = ((String)value);
      break;
    case 14:
      this.tmallUrl = ((String)value);
      break;
    case 15:
      this.showMoreTitle = ((String)value);
      break;
    case 16:
      this.showMoreUrl = ((String)value);
      break;
    case 17:
      this.friendDesc = ((String)value);
      break;
    case 18:
      this.btn1Title = ((String)value);
      break;
    case 19:
      this.remark2 = ((String)value);
      break;
    case 20:
      this.btn2Title = ((String)value);
      break;
    case 21:
      this.sharePropTitle = ((String)value);
      break;
    case 22:
      this.sharePropContent = ((String)value);
      break;
    case 23:
      this.sharePropLogo = ((String)value);
      break;
    case 24:
      this.sharePropCampScene = ((String)value);
      break;
    case 25:
      this.voucherTargetUrl = ((String)value);
      break;
    case 26:
      this.xiuxiuTargetUrl = ((String)value);
      break;
    case 27:
      this.voucherTitle1 = ((String)value);
      break;
    case 28:
      this.voucherTitle2 = ((String)value);
      break;
    case 29:
      this.detailTargetUrl = ((String)value);
      break;
    case 30:
      this.cardRedirectUrl = ((String)value);
      break;
    case 31:
      this.bizType = ((String)value);
      break;
    case 32:
      this.statusMsg = ((String)value);
      break;
    case 33:
      this.btn2TargetUrl = ((String)value);
      break;
    case 34:
      this.expireTitle = ((String)value);
      break;
    case 35:
      this.prizeType = ((String)value);
      break;
    case 36:
      this.promoMainTip = ((String)value);
      break;
    // Any tag outside 1 to 36 is ignored and the object is left unchanged, so unexpected tags do
    // not cause a failure here.
    default:
      break;
    }
    // Returning the same instance rather than a copy means every call mutates the receiver.
    return this;
  }

  /**
   * Mixes the 36 field hashes in tag order with multiplier 37, counting a null field as 0, and
   * caches the result so later calls skip the work.
   */
  public final int hashCode()
  {
    // Reads the cached value first; because 0 also marks "not yet computed", a message whose mixed
    // hash really is 0 is recomputed on every call.
    int result = this.hashCode;
    // 0 means the hash has not been computed and cached yet
    if (result == 0)
    {
      // Seeds the hash with the first field alone, with no initial constant, so an instance whose
      // fields are all null hashes to 0.
      result = this.couponId != null ? this.couponId.hashCode() : 0;
      // Each step is result * 37 + next field's hash with silent int overflow; for example, with
      // couponId "A" (hash 65) and prizeAmount "B" (hash 66) the value after this line is 65 * 37
      // + 66 = 2471, and each later null field then only multiplies it by 37.
      result = result * 37 + (this.prizeAmount != null ? this.prizeAmount.hashCode() : 0);
      result = result * 37 + (this.seedId != null ? this.seedId.hashCode() : 0);
      result = result * 37 + (this.seedsAmount != null ? this.seedsAmount.hashCode() : 0);
      result = result * 37 + (this.adLogo != null ? this.adLogo.hashCode() : 0);
      result = result * 37 + (this.adName != null ? this.adName.hashCode() : 0);
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.remark != null ? this.remark.hashCode() : 0);
      result = result * 37 + (this.publicId != null ? this.publicId.hashCode() : 0);
      result = result * 37 + (this.couponImgUrl != null ? this.couponImgUrl.hashCode() : 0);
      result = result * 37 + (this.promoTip != null ? this.promoTip.hashCode() : 0);
      result = result * 37 + (this.targetUrl != null ? this.targetUrl.hashCode() : 0);
      result = result * 37 + (this.tmallTitle != null ? this.tmallTitle.hashCode() : 0);
      result = result * 37 + (this.tmallUrl != null ? this.tmallUrl.hashCode() : 0);
      result = result * 37 + (this.showMoreTitle != null ? this.showMoreTitle.hashCode() : 0);
      result = result * 37 + (this.showMoreUrl != null ? this.showMoreUrl.hashCode() : 0);
      result = result * 37 + (this.friendDesc != null ? this.friendDesc.hashCode() : 0);
      result = result * 37 + (this.btn1Title != null ? this.btn1Title.hashCode() : 0);
      result = result * 37 + (this.remark2 != null ? this.remark2.hashCode() : 0);
      result = result * 37 + (this.btn2Title != null ? this.btn2Title.hashCode() : 0);
      result = result * 37 + (this.sharePropTitle != null ? this.sharePropTitle.hashCode() : 0);
      result = result * 37 + (this.sharePropContent != null ? this.sharePropContent.hashCode() : 0);
      result = result * 37 + (this.sharePropLogo != null ? this.sharePropLogo.hashCode() : 0);
      result = result * 37 + (this.sharePropCampScene != null ? this.sharePropCampScene.hashCode() : 0);
      result = result * 37 + (this.voucherTargetUrl != null ? this.voucherTargetUrl.hashCode() : 0);
      result = result * 37 + (this.xiuxiuTargetUrl != null ? this.xiuxiuTargetUrl.hashCode() : 0);
      result = result * 37 + (this.voucherTitle1 != null ? this.voucherTitle1.hashCode() : 0);
      result = result * 37 + (this.voucherTitle2 != null ? this.voucherTitle2.hashCode() : 0);
      result = result * 37 + (this.detailTargetUrl != null ? this.detailTargetUrl.hashCode() : 0);
      result = result * 37 + (this.cardRedirectUrl != null ? this.cardRedirectUrl.hashCode() : 0);
      result = result * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
      result = result * 37 + (this.statusMsg != null ? this.statusMsg.hashCode() : 0);
      result = result * 37 + (this.btn2TargetUrl != null ? this.btn2TargetUrl.hashCode() : 0);
      result = result * 37 + (this.expireTitle != null ? this.expireTitle.hashCode() : 0);
      result = result * 37 + (this.prizeType != null ? this.prizeType.hashCode() : 0);
      result = result * 37 + (this.promoMainTip != null ? this.promoMainTip.hashCode() : 0);
      // Stores the computed value in the inherited cache field so the next call returns it
      // directly without reading the fields again.
      this.hashCode = result;
    }
    // Returns the cached or just computed value, which is the same number either way for unchanged
    // fields.
    return result;
  }
}
