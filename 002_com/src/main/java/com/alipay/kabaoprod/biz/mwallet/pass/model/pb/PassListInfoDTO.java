/*
 * Holds one entry of a pass list as a Wire protobuf message with 37 optional fields, each bound to
 * a field number by its TAG_ constant. An instance is filled either by assigning the public fields
 * or by calling fillTagValue once per field number. The copy constructor clones another instance.
 * equals and hashCode both walk every field in tag order 1 to 37. Fields start null, and the hash
 * is cached in the inherited hashCode slot after its first computation.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * Extends the Wire Message base class, which supplies the two-argument equals helper, the copyOf
 * and immutableCopyOf list helpers and the hashCode cache field used below.
 */
public final class PassListInfoDTO
  extends Message
{
  /**
   * Default values per field; neither constructor assigns them, so an unset field reads as null
   * rather than as its default.
   */
  public static final String DEFAULT_ASSETS = "";
  public static final String DEFAULT_BACKGROUNDCOLOR = "";
  public static final String DEFAULT_BACKGROUNDIMG = "";
  public static final String DEFAULT_BELONGSET = "";
  public static final String DEFAULT_BELONGSETTITLE = "";
  /**
   * Defaults for the three list fields, typed as raw List like the fields themselves.
   */
  public static final List DEFAULT_BOTTOMLEFTTIPS = Collections.emptyList();
  public static final List DEFAULT_BOTTOMRIGHTTIPS = Collections.emptyList();
  public static final String DEFAULT_BOTTOMTEXT = "";
  public static final String DEFAULT_CAMPIMG = "";
  public static final Double DEFAULT_CAMPIMGRATIO = Double.valueOf(0.0D);
  public static final Boolean DEFAULT_CANPRESENT = Boolean.valueOf(false);
  public static final String DEFAULT_CHILDTYPE = "";
  public static final String DEFAULT_FORMATVERSION = "";
  public static final String DEFAULT_ICON = "";
  public static final Boolean DEFAULT_ISNEARDATA = Boolean.valueOf(false);
  public static final String DEFAULT_ISPASSSHARE = "";
  public static final Boolean DEFAULT_ISREAD = Boolean.valueOf(false);
  /**
   * The only Boolean default that is true; canPresent, isNearData and isRead default to false.
   */
  public static final Boolean DEFAULT_ISSUPPORTDELETE = Boolean.valueOf(true);
  public static final String DEFAULT_ITEMLOGID = "";
  public static final String DEFAULT_LOGO = "";
  public static final String DEFAULT_LOGOTEXT = "";
  public static final String DEFAULT_MINUS = "";
  public static final String DEFAULT_PARTNERID = "";
  public static final String DEFAULT_PASSID = "";
  public static final Integer DEFAULT_PRIVILEGETYPE = Integer.valueOf(0);
  public static final String DEFAULT_REMARKTIP = "";
  public static final String DEFAULT_SECONDLOGOTEXT = "";
  public static final String DEFAULT_SERIALNUMBER = "";
  public static final String DEFAULT_SHARECANCEL = "";
  public static final String DEFAULT_SHAREHEADIMG = "";
  public static final String DEFAULT_SHARENICKNAME = "";
  public static final String DEFAULT_SHARENICKNAMETEXT = "";
  public static final String DEFAULT_SHAREUSERID = "";
  public static final String DEFAULT_STATUS = "";
  public static final String DEFAULT_STATUSDESC = "";
  public static final List DEFAULT_TAGS = Collections.emptyList();
  public static final String DEFAULT_TYPE = "";
  /**
   * Protobuf field numbers, listed alphabetically rather than by number; each matches the
   * fillTagValue case that writes the same field, e.g. TAG_ASSETS 16 selects case 16, which sets
   * assets. Numbers must stay unique, since one case label can write only one field.
   */
  public static final int TAG_ASSETS = 16;
  public static final int TAG_BACKGROUNDCOLOR = 11;
  public static final int TAG_BACKGROUNDIMG = 26;
  public static final int TAG_BELONGSET = 27;
  public static final int TAG_BELONGSETTITLE = 28;
  public static final int TAG_BOTTOMLEFTTIPS = 32;
  public static final int TAG_BOTTOMRIGHTTIPS = 33;
  public static final int TAG_BOTTOMTEXT = 10;
  public static final int TAG_CAMPIMG = 36;
  public static final int TAG_CAMPIMGRATIO = 37;
  public static final int TAG_CANPRESENT = 13;
  public static final int TAG_CHILDTYPE = 6;
  public static final int TAG_FORMATVERSION = 34;
  public static final int TAG_ICON = 15;
  public static final int TAG_ISNEARDATA = 35;
  public static final int TAG_ISPASSSHARE = 18;
  public static final int TAG_ISREAD = 17;
  public static final int TAG_ISSUPPORTDELETE = 30;
  public static final int TAG_ITEMLOGID = 4;
  public static final int TAG_LOGO = 7;
  public static final int TAG_LOGOTEXT = 8;
  public static final int TAG_MINUS = 24;
  public static final int TAG_PARTNERID = 2;
  public static final int TAG_PASSID = 1;
  public static final int TAG_PRIVILEGETYPE = 14;
  public static final int TAG_REMARKTIP = 25;
  public static final int TAG_SECONDLOGOTEXT = 9;
  public static final int TAG_SERIALNUMBER = 3;
  public static final int TAG_SHARECANCEL = 23;
  public static final int TAG_SHAREHEADIMG = 20;
  public static final int TAG_SHARENICKNAME = 19;
  public static final int TAG_SHARENICKNAMETEXT = 22;
  public static final int TAG_SHAREUSERID = 21;
  public static final int TAG_STATUS = 12;
  public static final int TAG_STATUSDESC = 31;
  public static final int TAG_TAGS = 29;
  public static final int TAG_TYPE = 5;
  /**
   * Public mutable fields mirroring the TAG_ constants one to one, each null until set;
   * isPassShare is a String even though isRead, isNearData and isSupportDelete are Boolean.
   */
  public String assets;
  public String backgroundColor;
  public String backgroundImg;
  public String belongSet;
  public String belongSetTitle;
  /**
   * Raw List with no element type, so readers must cast each element themselves.
   */
  public List bottomLeftTips;
  public List bottomRightTips;
  public String bottomText;
  public String campImg;
  public Double campImgRatio;
  public Boolean canPresent;
  public String childType;
  public String formatVersion;
  public String icon;
  public Boolean isNearData;
  public String isPassShare;
  public Boolean isRead;
  public Boolean isSupportDelete;
  public String itemLogId;
  public String logo;
  public String logoText;
  public String minus;
  public String partnerId;
  public String passId;
  public Integer privilegeType;
  public String remarkTip;
  public String secondLogoText;
  public String serialNumber;
  public String shareCancel;
  public String shareHeadImg;
  public String shareNickName;
  public String shareNickNameText;
  public String shareUserId;
  public String status;
  public String statusDesc;
  public List tags;
  public String type;
  
  /**
   * Leaves every field null; fields are then set directly or through fillTagValue.
   */
  public PassListInfoDTO() {}
  
  /**
   * Copies field by field in tag order; a null argument yields an instance with all fields null
   * instead of throwing.
   */
  public PassListInfoDTO(PassListInfoDTO other)
  {
    super();
    if (other != null)
    {
      this.passId = other.passId;
      this.partnerId = other.partnerId;
      this.serialNumber = other.serialNumber;
      this.itemLogId = other.itemLogId;
      this.type = other.type;
      this.childType = other.childType;
      this.logo = other.logo;
      this.logoText = other.logoText;
      this.secondLogoText = other.secondLogoText;
      this.bottomText = other.bottomText;
      this.backgroundColor = other.backgroundColor;
      this.status = other.status;
      this.canPresent = other.canPresent;
      this.privilegeType = other.privilegeType;
      this.icon = other.icon;
      this.assets = other.assets;
      this.isRead = other.isRead;
      this.isPassShare = other.isPassShare;
      this.shareNickName = other.shareNickName;
      this.shareHeadImg = other.shareHeadImg;
      this.shareUserId = other.shareUserId;
      this.shareNickNameText = other.shareNickNameText;
      this.shareCancel = other.shareCancel;
      this.minus = other.minus;
      this.remarkTip = other.remarkTip;
      this.backgroundImg = other.backgroundImg;
      this.belongSet = other.belongSet;
      this.belongSetTitle = other.belongSetTitle;
      // Only the three list fields pass through copyOf. Every scalar is assigned as is; strings
      // and boxed numbers are immutable, so sharing them cannot carry later changes across.
      this.tags = copyOf(other.tags);
      this.isSupportDelete = other.isSupportDelete;
      this.statusDesc = other.statusDesc;
      this.bottomLeftTips = copyOf(other.bottomLeftTips);
      this.bottomRightTips = copyOf(other.bottomRightTips);
      this.formatVersion = other.formatVersion;
      this.isNearData = other.isNearData;
      this.campImg = other.campImg;
      this.campImgRatio = other.campImgRatio;
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    // The reference check skips all 37 field comparisons when a message is compared with itself.
    if (other == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without a separate null check.
    if (!(other instanceof PassListInfoDTO)) {
      return false;
    }
    PassListInfoDTO dto = (PassListInfoDTO)other;
    // Compares all 37 fields in tag order through the inherited two-argument equals, and the &&
    // chain stops at the first mismatch. Lists are compared with List.equals, so equal elements in
    // a different order do not match.
    return (equals(this.passId, dto.passId)) && (equals(this.partnerId, dto.partnerId)) && (equals(this.serialNumber, dto.serialNumber)) && (equals(this.itemLogId, dto.itemLogId)) && (equals(this.type, dto.type)) && (equals(this.childType, dto.childType)) && (equals(this.logo, dto.logo)) && (equals(this.logoText, dto.logoText)) && (equals(this.secondLogoText, dto.secondLogoText)) && (equals(this.bottomText, dto.bottomText)) && (equals(this.backgroundColor, dto.backgroundColor)) && (equals(this.status, dto.status)) && (equals(this.canPresent, dto.canPresent)) && (equals(this.privilegeType, dto.privilegeType)) && (equals(this.icon, dto.icon)) && (equals(this.assets, dto.assets)) && (equals(this.isRead, dto.isRead)) && (equals(this.isPassShare, dto.isPassShare)) && (equals(this.shareNickName, dto.shareNickName)) && (equals(this.shareHeadImg, dto.shareHeadImg)) && (equals(this.shareUserId, dto.shareUserId)) && (equals(this.shareNickNameText, dto.shareNickNameText)) && (equals(this.shareCancel, dto.shareCancel)) && (equals(this.minus, dto.minus)) && (equals(this.remarkTip, dto.remarkTip)) && (equals(this.backgroundImg, dto.backgroundImg)) && (equals(this.belongSet, dto.belongSet)) && (equals(this.belongSetTitle, dto.belongSetTitle)) && (equals(this.tags, dto.tags)) && (equals(this.isSupportDelete, dto.isSupportDelete)) && (equals(this.statusDesc, dto.statusDesc)) && (equals(this.bottomLeftTips, dto.bottomLeftTips)) && (equals(this.bottomRightTips, dto.bottomRightTips)) && (equals(this.formatVersion, dto.formatVersion)) && (equals(this.isNearData, dto.isNearData)) && (equals(this.campImg, dto.campImg)) && (equals(this.campImgRatio, dto.campImgRatio));
  }
  
  /**
   * Sets the one field numbered tag and returns this, so calls chain, e.g. fillTagValue(1,
   * "p").fillTagValue(13, Boolean.TRUE) sets passId and canPresent. The value must match the
   * field's type or the cast throws ClassCastException. Passing null to a scalar case clears that
   * field.
   */
  public final PassListInfoDTO fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.passId = ((String)value);
      break;
    case 2:
      this.partnerId = ((String)value);
      break;
    case 3:
      this.serialNumber = ((String)value);
      break;
    case 4:
      this.itemLogId = ((String)value);
      break;
    case 5:
      this.type = ((String)value);
      break;
    case 6:
      this.childType = ((String)value);
      break;
    case 7:
      this.logo = ((String)value);
      break;
    case 8:
      this.logoText = ((String)value);
      break;
    case 9:
      this.secondLogoText = ((String)value);
      break;
    case 10:
      this.bottomText = ((String)value);
      break;
    case 11:
      this.backgroundColor = ((String)value);
      break;
    case 12:
      this.status = ((String)value);
      break;
    case 13:
      this.canPresent = ((Boolean)value);
      break;
    case 14:
      this.privilegeType = ((Integer)value);
      break;
    case 15:
      this.icon = ((String)value);
      break;
    case 16:
      this.assets = ((String)value);
      break;
    case 17:
      this.isRead = ((Boolean)value);
      break;
    case 18:
      this.isPassShare = ((String)value);
      break;
    case 19:
      this.shareNickName = ((String)value);
      break;
    case 20:
      this.shareHeadImg = ((String)value);
      break;
    case 21:
      this.shareUserId = ((String)value);
      break;
    case 22:
      this.shareNickNameText = ((String)value);
      break;
    case 23:
      this.shareCancel = ((String)value);
      break;
    case 24:
      this.minus = ((String)value);
      break;
    case 25:
      this.remarkTip = ((String)value);
      break;
    case 26:
      this.backgroundImg = ((String)value);
      break;
    case 27:
      this.belongSet = ((String)value);
      break;
    case 28:
      this.belongSetTitle = ((String)value);
      break;
    case 29:
      // List cases store the value through immutableCopyOf, unlike the copy constructor, which
      // uses copyOf.
      this.tags = immutableCopyOf((List)value);
      break;
    case 30:
      this.isSupportDelete = ((Boolean)value);
      break;
    case 31:
      this.statusDesc = ((String)value);
      break;
    case 32:
      this.bottomLeftTips = immutableCopyOf((List)value);
      break;
    case 33:
      this.bottomRightTips = immutableCopyOf((List)value);
      break;
    case 34:
      this.formatVersion = ((String)value);
      break;
    case 35:
      this.isNearData = ((Boolean)value);
      break;
    case 36:
      this.campImg = ((String)value);
      break;
    case 37:
      this.campImgRatio = ((Double)value);
      break;
    // Any tag outside 1 to 37 is ignored and leaves the message unchanged; this is still returned.
    default:
      break;
    }
    return this;
  }
  
  @Override
  public final int hashCode()
  {
    // Reads the inherited cache, where 0 means not yet computed; a message whose computed hash is
    // itself 0 is therefore recomputed on every call.
    int i = this.hashCode;
    if (i == 0)
    {
      // null scalars hash as 0, null lists as 1
      i = this.passId != null ? this.passId.hashCode() : 0;
      // Each step multiplies by 37 and adds the next field's hash, in tag order. With passId "a"
      // (hash 97) and partnerId null, i goes 97, then 97*37+0 = 3589. Overflow wraps as Java int
      // arithmetic does.
      i = i * 37 + (this.partnerId != null ? this.partnerId.hashCode() : 0);
      i = i * 37 + (this.serialNumber != null ? this.serialNumber.hashCode() : 0);
      i = i * 37 + (this.itemLogId != null ? this.itemLogId.hashCode() : 0);
      i = i * 37 + (this.type != null ? this.type.hashCode() : 0);
      i = i * 37 + (this.childType != null ? this.childType.hashCode() : 0);
      i = i * 37 + (this.logo != null ? this.logo.hashCode() : 0);
      i = i * 37 + (this.logoText != null ? this.logoText.hashCode() : 0);
      i = i * 37 + (this.secondLogoText != null ? this.secondLogoText.hashCode() : 0);
      i = i * 37 + (this.bottomText != null ? this.bottomText.hashCode() : 0);
      i = i * 37 + (this.backgroundColor != null ? this.backgroundColor.hashCode() : 0);
      i = i * 37 + (this.status != null ? this.status.hashCode() : 0);
      i = i * 37 + (this.canPresent != null ? this.canPresent.hashCode() : 0);
      i = i * 37 + (this.privilegeType != null ? this.privilegeType.hashCode() : 0);
      i = i * 37 + (this.icon != null ? this.icon.hashCode() : 0);
      i = i * 37 + (this.assets != null ? this.assets.hashCode() : 0);
      i = i * 37 + (this.isRead != null ? this.isRead.hashCode() : 0);
      i = i * 37 + (this.isPassShare != null ? this.isPassShare.hashCode() : 0);
      i = i * 37 + (this.shareNickName != null ? this.shareNickName.hashCode() : 0);
      i = i * 37 + (this.shareHeadImg != null ? this.shareHeadImg.hashCode() : 0);
      i = i * 37 + (this.shareUserId != null ? this.shareUserId.hashCode() : 0);
      i = i * 37 + (this.shareNickNameText != null ? this.shareNickNameText.hashCode() : 0);
      i = i * 37 + (this.shareCancel != null ? this.shareCancel.hashCode() : 0);
      i = i * 37 + (this.minus != null ? this.minus.hashCode() : 0);
      i = i * 37 + (this.remarkTip != null ? this.remarkTip.hashCode() : 0);
      i = i * 37 + (this.backgroundImg != null ? this.backgroundImg.hashCode() : 0);
      i = i * 37 + (this.belongSet != null ? this.belongSet.hashCode() : 0);
      i = i * 37 + (this.belongSetTitle != null ? this.belongSetTitle.hashCode() : 0);
      // A list's hash depends on element order and on each element's hashCode.
      i = i * 37 + (this.tags != null ? this.tags.hashCode() : 1);
      i = i * 37 + (this.isSupportDelete != null ? this.isSupportDelete.hashCode() : 0);
      i = i * 37 + (this.statusDesc != null ? this.statusDesc.hashCode() : 0);
      i = i * 37 + (this.bottomLeftTips != null ? this.bottomLeftTips.hashCode() : 1);
      i = i * 37 + (this.bottomRightTips != null ? this.bottomRightTips.hashCode() : 1);
      i = i * 37 + (this.formatVersion != null ? this.formatVersion.hashCode() : 0);
      i = i * 37 + (this.isNearData != null ? this.isNearData.hashCode() : 0);
      i = i * 37 + (this.campImg != null ? this.campImg.hashCode() : 0);
      i = i * 37 + (this.campImgRatio != null ? this.campImgRatio.hashCode() : 0);
      // Later calls return this cached value, so a field changed after the first call does not
      // change the result.
      this.hashCode = i;
    }
    return i;
  }
}
