/*
 * Holds one entry of a pass list as a Wire protobuf message with 28 optional fields at tags 1 to
 * 28, covering identifiers, display texts and images, status, sharing details and set membership.
 * Every field is public and nullable. The TAG_ constants repeat the @ProtoField tags, and the
 * DEFAULT_ constants give a per-field default of empty string, false or zero. fillTagValue sets
 * one field by its tag number, and the copy constructor copies all 28 fields. equals and hashCode
 * both walk the fields in tag order, so equal messages hash alike, and hashCode caches its result
 * in the hashCode field inherited from Message.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PassListInfoDTO extends Message {
	/**
	 * Defaults are named DEFAULT_ plus the upper-cased field name. Most are empty strings, with
	 * false for the two Boolean fields and 0 for privilegeType. The constructors do not apply
	 * them, so a new instance starts with every field null.
	 */
	public static final String DEFAULT_PASSID = "";

	public static final String DEFAULT_PARTNERID = "";

	public static final String DEFAULT_SERIALNUMBER = "";

	public static final String DEFAULT_ITEMLOGID = "";

	public static final String DEFAULT_TYPE = "";

	public static final String DEFAULT_CHILDTYPE = "";

	public static final String DEFAULT_LOGO = "";

	public static final String DEFAULT_LOGOTEXT = "";

	public static final String DEFAULT_SECONDLOGOTEXT = "";

	public static final String DEFAULT_BOTTOMTEXT = "";

	public static final String DEFAULT_BACKGROUNDCOLOR = "";

	public static final String DEFAULT_STATUS = "";

	/**
	 * Boolean.valueOf(false) returns the shared Boolean.FALSE instance. canPresent at tag 13 and
	 * isRead at tag 17 are the only BOOL fields.
	 */
	public static final Boolean DEFAULT_CANPRESENT = Boolean.valueOf(false);

	/**
	 * privilegeType is the only INT32 field, at tag 14.
	 */
	public static final Integer DEFAULT_PRIVILEGETYPE = Integer.valueOf(0);

	public static final String DEFAULT_ICON = "";

	public static final String DEFAULT_ASSETS = "";

	public static final Boolean DEFAULT_ISREAD = Boolean.valueOf(false);

	/**
	 * isPassShare is declared as a STRING field at tag 18, not as a BOOL, so its default is a
	 * string rather than false.
	 */
	public static final String DEFAULT_ISPASSSHARE = "";

	public static final String DEFAULT_SHARENICKNAME = "";

	public static final String DEFAULT_SHAREHEADIMG = "";

	public static final String DEFAULT_SHAREUSERID = "";

	public static final String DEFAULT_SHARENICKNAMETEXT = "";

	public static final String DEFAULT_SHARECANCEL = "";

	public static final String DEFAULT_MINUS = "";

	public static final String DEFAULT_REMARKTIP = "";

	public static final String DEFAULT_BACKGROUNDIMG = "";

	public static final String DEFAULT_BELONGSET = "";

	public static final String DEFAULT_BELONGSETTITLE = "";

	public static final int TAG_PASSID = 1;

	public static final int TAG_PARTNERID = 2;

	public static final int TAG_SERIALNUMBER = 3;

	public static final int TAG_ITEMLOGID = 4;

	public static final int TAG_TYPE = 5;

	public static final int TAG_CHILDTYPE = 6;

	public static final int TAG_LOGO = 7;

	public static final int TAG_LOGOTEXT = 8;

	public static final int TAG_SECONDLOGOTEXT = 9;

	public static final int TAG_BOTTOMTEXT = 10;

	public static final int TAG_BACKGROUNDCOLOR = 11;

	public static final int TAG_STATUS = 12;

	public static final int TAG_CANPRESENT = 13;

	public static final int TAG_PRIVILEGETYPE = 14;

	public static final int TAG_ICON = 15;

	public static final int TAG_ASSETS = 16;

	public static final int TAG_ISREAD = 17;

	public static final int TAG_ISPASSSHARE = 18;

	public static final int TAG_SHARENICKNAME = 19;

	public static final int TAG_SHAREHEADIMG = 20;

	public static final int TAG_SHAREUSERID = 21;

	public static final int TAG_SHARENICKNAMETEXT = 22;

	public static final int TAG_SHARECANCEL = 23;

	public static final int TAG_MINUS = 24;

	public static final int TAG_REMARKTIP = 25;

	public static final int TAG_BACKGROUNDIMG = 26;

	public static final int TAG_BELONGSET = 27;

	public static final int TAG_BELONGSETTITLE = 28;

	/**
	 * A null field means the value is not set. equals treats null as its own value rather than as
	 * the DEFAULT_ constant, and hashCode counts null as 0.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String passId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String partnerId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String serialNumber;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String itemLogId;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String type;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String childType;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String logo;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String logoText;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String secondLogoText;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String bottomText;

	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String backgroundColor;

	@ProtoField(tag = 12, type = Message.Datatype.STRING)
	public String status;

	/**
	 * BOOL on the wire, held as a boxed Boolean so that an unset value can stay null.
	 */
	@ProtoField(tag = 13, type = Message.Datatype.BOOL)
	public Boolean canPresent;

	/**
	 * INT32 on the wire, held as a boxed Integer so that it is null when unset.
	 */
	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public Integer privilegeType;

	@ProtoField(tag = 15, type = Message.Datatype.STRING)
	public String icon;

	@ProtoField(tag = 16, type = Message.Datatype.STRING)
	public String assets;

	@ProtoField(tag = 17, type = Message.Datatype.BOOL)
	public Boolean isRead;

	@ProtoField(tag = 18, type = Message.Datatype.STRING)
	public String isPassShare;

	@ProtoField(tag = 19, type = Message.Datatype.STRING)
	public String shareNickName;

	@ProtoField(tag = 20, type = Message.Datatype.STRING)
	public String shareHeadImg;

	@ProtoField(tag = 21, type = Message.Datatype.STRING)
	public String shareUserId;

	@ProtoField(tag = 22, type = Message.Datatype.STRING)
	public String shareNickNameText;

	@ProtoField(tag = 23, type = Message.Datatype.STRING)
	public String shareCancel;

	@ProtoField(tag = 24, type = Message.Datatype.STRING)
	public String minus;

	@ProtoField(tag = 25, type = Message.Datatype.STRING)
	public String remarkTip;

	@ProtoField(tag = 26, type = Message.Datatype.STRING)
	public String backgroundImg;

	@ProtoField(tag = 27, type = Message.Datatype.STRING)
	public String belongSet;

	@ProtoField(tag = 28, type = Message.Datatype.STRING)
	public String belongSetTitle;

	/**
	 * Leaves every field null. Fields are then set directly or through fillTagValue.
	 */
	public PassListInfoDTO() {
	}

	/**
	 * Copies all 28 field references from source. The values are String, Boolean and Integer
	 * objects, which are immutable, so sharing them does not tie the two instances together.
	 */
	public PassListInfoDTO(PassListInfoDTO source) {
		super();
		// Returns before reading any field, so a null source gives the same all-null instance as
		// the no-argument constructor.
		if (source == null)
			return;
		this.passId = source.passId;
		this.partnerId = source.partnerId;
		this.serialNumber = source.serialNumber;
		this.itemLogId = source.itemLogId;
		this.type = source.type;
		this.childType = source.childType;
		this.logo = source.logo;
		this.logoText = source.logoText;
		this.secondLogoText = source.secondLogoText;
		this.bottomText = source.bottomText;
		this.backgroundColor = source.backgroundColor;
		this.status = source.status;
		this.canPresent = source.canPresent;
		this.privilegeType = source.privilegeType;
		this.icon = source.icon;
		this.assets = source.assets;
		this.isRead = source.isRead;
		this.isPassShare = source.isPassShare;
		this.shareNickName = source.shareNickName;
		this.shareHeadImg = source.shareHeadImg;
		this.shareUserId = source.shareUserId;
		this.shareNickNameText = source.shareNickNameText;
		this.shareCancel = source.shareCancel;
		this.minus = source.minus;
		this.remarkTip = source.remarkTip;
		this.backgroundImg = source.backgroundImg;
		this.belongSet = source.belongSet;
		this.belongSetTitle = source.belongSetTitle;
	}

	/**
	 * Two messages are equal only when the other object is also a PassListInfoDTO and all 28
	 * fields match pairwise in tag order. The method returns false at the first mismatch. Each
	 * comparison uses the two-argument equals inherited from Message, so two null fields count as
	 * equal while null and a non-null value do not.
	 */
	@Override
	public final boolean equals(Object other) {
		// The identity shortcut skips all 28 field comparisons when an instance is compared with
		// itself.
		if (other == this)
			return true;
		// instanceof also rejects null, so equals(null) returns false. The class is final, so no
		// subclass can make the comparison asymmetric.
		if (!(other instanceof PassListInfoDTO))
			return false;
		PassListInfoDTO that = (PassListInfoDTO) other;
		if (!equals(this.passId, that.passId))
			return false;
		if (!equals(this.partnerId, that.partnerId))
			return false;
		if (!equals(this.serialNumber, that.serialNumber))
			return false;
		if (!equals(this.itemLogId, that.itemLogId))
			return false;
		if (!equals(this.type, that.type))
			return false;
		if (!equals(this.childType, that.childType))
			return false;
		if (!equals(this.logo, that.logo))
			return false;
		if (!equals(this.logoText, that.logoText))
			return false;
		if (!equals(this.secondLogoText, that.secondLogoText))
			return false;
		if (!equals(this.bottomText, that.bottomText))
			return false;
		if (!equals(this.backgroundColor, that.backgroundColor))
			return false;
		if (!equals(this.status, that.status))
			return false;
		if (!equals(this.canPresent, that.canPresent))
			return false;
		if (!equals(this.privilegeType, that.privilegeType))
			return false;
		if (!equals(this.icon, that.icon))
			return false;
		if (!equals(this.assets, that.assets))
			return false;
		if (!equals(this.isRead, that.isRead))
			return false;
		if (!equals(this.isPassShare, that.isPassShare))
			return false;
		if (!equals(this.shareNickName, that.shareNickName))
			return false;
		if (!equals(this.shareHeadImg, that.shareHeadImg))
			return false;
		if (!equals(this.shareUserId, that.shareUserId))
			return false;
		if (!equals(this.shareNickNameText, that.shareNickNameText))
			return false;
		if (!equals(this.shareCancel, that.shareCancel))
			return false;
		if (!equals(this.minus, that.minus))
			return false;
		if (!equals(this.remarkTip, that.remarkTip))
			return false;
		if (!equals(this.backgroundImg, that.backgroundImg))
			return false;
		if (!equals(this.belongSet, that.belongSet))
			return false;
		if (!equals(this.belongSetTitle, that.belongSetTitle))
			return false;
		return true;
	}

	/**
	 * Sets the one field named by tag and returns this, so calls can be chained while fields are
	 * filled one at a time. The value is cast to the field's Java type, so a value of the wrong
	 * type throws ClassCastException, and a null value clears the field. A tag outside 1 to 28
	 * matches no case and leaves the message unchanged.
	 */
	public final PassListInfoDTO fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.passId = ((String) value);
			break;
		case 2:
			this.partnerId = ((String) value);
			break;
		case 3:
			this.serialNumber = ((String) value);
			break;
		case 4:
			this.itemLogId = ((String) value);
			break;
		case 5:
			this.type = ((String) value);
			break;
		case 6:
			this.childType = ((String) value);
			break;
		case 7:
			this.logo = ((String) value);
			break;
		case 8:
			this.logoText = ((String) value);
			break;
		case 9:
			this.secondLogoText = ((String) value);
			break;
		case 10:
			this.bottomText = ((String) value);
			break;
		case 11:
			this.backgroundColor = ((String) value);
			break;
		case 12:
			this.status = ((String) value);
			break;
		// Tags 13 and 17 take a Boolean and tag 14 takes an Integer. Every other tag takes a
		// String.
		case 13:
			this.canPresent = ((Boolean) value);
			break;
		case 14:
			this.privilegeType = ((Integer) value);
			break;
		case 15:
			this.icon = ((String) value);
			break;
		case 16:
			this.assets = ((String) value);
			break;
		case 17:
			this.isRead = ((Boolean) value);
			break;
		case 18:
			this.isPassShare = ((String) value);
			break;
		case 19:
			this.shareNickName = ((String) value);
			break;
		case 20:
			this.shareHeadImg = ((String) value);
			break;
		case 21:
			this.shareUserId = ((String) value);
			break;
		case 22:
			this.shareNickNameText = ((String) value);
			break;
		case 23:
			this.shareCancel = ((String) value);
			break;
		case 24:
			this.minus = ((String) value);
			break;
		case 25:
			this.remarkTip = ((String) value);
			break;
		case 26:
			this.backgroundImg = ((String) value);
			break;
		case 27:
			this.belongSet = ((String) value);
			break;
		// The last case needs no break because nothing follows it in the switch.
		case 28:
			this.belongSetTitle = ((String) value);
		}
		return this;
	}

	/**
	 * Builds a base-37 polynomial over the 28 field hashes in tag order, counting a null field as
	 * 0, and stores it in the hashCode field inherited from Message so later calls return it
	 * directly. Because 0 marks the cache as empty, a message whose hash works out to 0 is
	 * recomputed on every call; a message with all fields null is one such case. The stored value
	 * is not refreshed when a field changes, so fields must stay fixed after hashing while the
	 * instance is a key in a hash-based collection.
	 */
	@Override
	public final int hashCode() {
		// Reads the cached value, where 0 means not yet computed.
		int result = this.hashCode;
		if (result == 0) {
			String passIdValue = this.passId;
			int passIdHash = 0;
			if (passIdValue != null)
				passIdHash = this.passId.hashCode();
			// Each step multiplies the running total by 37 before the next field is added, so
			// passId ends up scaled by 37 to the 27th power. The int arithmetic wraps on overflow,
			// which Java defines, and the wrapping only mixes the bits.
			int afterPassId = 37 * passIdHash;
			String partnerIdValue = this.partnerId;
			int partnerIdHash = 0;
			if (partnerIdValue != null)
				partnerIdHash = this.partnerId.hashCode();
			int afterPartnerId = 37 * (afterPassId + partnerIdHash);
			String serialNumberValue = this.serialNumber;
			int serialNumberHash = 0;
			if (serialNumberValue != null)
				serialNumberHash = this.serialNumber.hashCode();
			int afterSerialNumber = 37 * (afterPartnerId + serialNumberHash);
			String itemLogIdValue = this.itemLogId;
			int itemLogIdHash = 0;
			if (itemLogIdValue != null)
				itemLogIdHash = this.itemLogId.hashCode();
			int afterItemLogId = 37 * (afterSerialNumber + itemLogIdHash);
			String typeValue = this.type;
			int typeHash = 0;
			if (typeValue != null)
				typeHash = this.type.hashCode();
			int afterType = 37 * (afterItemLogId + typeHash);
			String childTypeValue = this.childType;
			int childTypeHash = 0;
			if (childTypeValue != null)
				childTypeHash = this.childType.hashCode();
			int afterChildType = 37 * (afterType + childTypeHash);
			String logoValue = this.logo;
			int logoHash = 0;
			if (logoValue != null)
				logoHash = this.logo.hashCode();
			int afterLogo = 37 * (afterChildType + logoHash);
			String logoTextValue = this.logoText;
			int logoTextHash = 0;
			if (logoTextValue != null)
				logoTextHash = this.logoText.hashCode();
			int afterLogoText = 37 * (afterLogo + logoTextHash);
			String secondLogoTextValue = this.secondLogoText;
			int secondLogoTextHash = 0;
			if (secondLogoTextValue != null)
				secondLogoTextHash = this.secondLogoText.hashCode();
			int afterSecondLogoText = 37 * (afterLogoText + secondLogoTextHash);
			String bottomTextValue = this.bottomText;
			int bottomTextHash = 0;
			if (bottomTextValue != null)
				bottomTextHash = this.bottomText.hashCode();
			int afterBottomText = 37 * (afterSecondLogoText + bottomTextHash);
			String backgroundColorValue = this.backgroundColor;
			int backgroundColorHash = 0;
			if (backgroundColorValue != null)
				backgroundColorHash = this.backgroundColor.hashCode();
			int afterBackgroundColor = 37 * (afterBottomText + backgroundColorHash);
			String statusValue = this.status;
			int statusHash = 0;
			if (statusValue != null)
				statusHash = this.status.hashCode();
			int afterStatus = 37 * (afterBackgroundColor + statusHash);
			// Boolean.hashCode gives 1231 for true and 1237 for false, so a set canPresent always
			// adds a non-zero term.
			Boolean canPresentValue = this.canPresent;
			int canPresentHash = 0;
			if (canPresentValue != null)
				canPresentHash = this.canPresent.hashCode();
			int afterCanPresent = 37 * (afterStatus + canPresentHash);
			// Integer.hashCode is the value itself, so a privilegeType of 5 adds 5 at this step.
			Integer privilegeTypeValue = this.privilegeType;
			int privilegeTypeHash = 0;
			if (privilegeTypeValue != null)
				privilegeTypeHash = this.privilegeType.hashCode();
			int afterPrivilegeType = 37 * (afterCanPresent + privilegeTypeHash);
			String iconValue = this.icon;
			int iconHash = 0;
			if (iconValue != null)
				iconHash = this.icon.hashCode();
			int afterIcon = 37 * (afterPrivilegeType + iconHash);
			String assetsValue = this.assets;
			int assetsHash = 0;
			if (assetsValue != null)
				assetsHash = this.assets.hashCode();
			int afterAssets = 37 * (afterIcon + assetsHash);
			Boolean isReadValue = this.isRead;
			int isReadHash = 0;
			if (isReadValue != null)
				isReadHash = this.isRead.hashCode();
			int afterIsRead = 37 * (afterAssets + isReadHash);
			String isPassShareValue = this.isPassShare;
			int isPassShareHash = 0;
			if (isPassShareValue != null)
				isPassShareHash = this.isPassShare.hashCode();
			int afterIsPassShare = 37 * (afterIsRead + isPassShareHash);
			String shareNickNameValue = this.shareNickName;
			int shareNickNameHash = 0;
			if (shareNickNameValue != null)
				shareNickNameHash = this.shareNickName.hashCode();
			int afterShareNickName = 37 * (afterIsPassShare + shareNickNameHash);
			String shareHeadImgValue = this.shareHeadImg;
			int shareHeadImgHash = 0;
			if (shareHeadImgValue != null)
				shareHeadImgHash = this.shareHeadImg.hashCode();
			int afterShareHeadImg = 37 * (afterShareNickName + shareHeadImgHash);
			String shareUserIdValue = this.shareUserId;
			int shareUserIdHash = 0;
			if (shareUserIdValue != null)
				shareUserIdHash = this.shareUserId.hashCode();
			int afterShareUserId = 37 * (afterShareHeadImg + shareUserIdHash);
			String shareNickNameTextValue = this.shareNickNameText;
			int shareNickNameTextHash = 0;
			if (shareNickNameTextValue != null)
				shareNickNameTextHash = this.shareNickNameText.hashCode();
			int afterShareNickNameText = 37 * (afterShareUserId + shareNickNameTextHash);
			String shareCancelValue = this.shareCancel;
			int shareCancelHash = 0;
			if (shareCancelValue != null)
				shareCancelHash = this.shareCancel.hashCode();
			int afterShareCancel = 37 * (afterShareNickNameText + shareCancelHash);
			String minusValue = this.minus;
			int minusHash = 0;
			if (minusValue != null)
				minusHash = this.minus.hashCode();
			int afterMinus = 37 * (afterShareCancel + minusHash);
			String remarkTipValue = this.remarkTip;
			int remarkTipHash = 0;
			if (remarkTipValue != null)
				remarkTipHash = this.remarkTip.hashCode();
			int afterRemarkTip = 37 * (afterMinus + remarkTipHash);
			String backgroundImgValue = this.backgroundImg;
			int backgroundImgHash = 0;
			if (backgroundImgValue != null)
				backgroundImgHash = this.backgroundImg.hashCode();
			int afterBackgroundImg = 37 * (afterRemarkTip + backgroundImgHash);
			String belongSetValue = this.belongSet;
			int belongSetHash = 0;
			if (belongSetValue != null)
				belongSetHash = this.belongSet.hashCode();
			int afterBelongSet = 37 * (afterBackgroundImg + belongSetHash);
			String belongSetTitleValue = this.belongSetTitle;
			int belongSetTitleHash = 0;
			if (belongSetTitleValue != null)
				belongSetTitleHash = this.belongSetTitle.hashCode();
			// The last field is added without a final multiply by 37. For example, when only
			// belongSetTitle is set and every other field is null, every earlier step yields 0 and
			// the result is just belongSetTitle.hashCode().
			result = afterBelongSet + belongSetTitleHash;
			// A result of 0 is stored too, but on the next call it reads back as not computed.
			this.hashCode = result;
		}
		return result;
	}
}
