/*
 * Holds one coupon entry as a Wire message with nineteen nullable public fields, each paired with
 * a field-number constant and a default constant. Callers set fields one at a time through
 * fillTagValue using those numbers, and the copy constructor clones an existing entry field by
 * field. equals and hashCode compare and hash all nineteen fields. The hash is cached in the
 * inherited hashCode field, so the fields are read for hashing only until a non-zero result is
 * stored.
 */
package com.alipay.promoprod.biz.couponmap.vo;

import com.squareup.wire.Message;

@SuppressWarnings("serial")
public final class CouponInfoPB extends Message {

	public static final String DEFAULT_BUTTONNAME = "";
	public static final String DEFAULT_SUBTITLE = "";
	public static final String DEFAULT_BUTTONURL = "";
	public static final String DEFAULT_TYPE = "";
	public static final String DEFAULT_COUPONDESC = "";
	public static final String DEFAULT_UNIT = "";
	public static final String DEFAULT_ICON = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CAMPID = "";
	public static final String DEFAULT_ITEMID = "";
	/**
	 * Only this string default is non-empty, so an unset buttonType falls back to "text" rather
	 * than an empty value wherever these defaults are applied.
	 */
	public static final String DEFAULT_BUTTONTYPE = "text"; 
	public static final String DEFAULT_COLOR = "";
	public static final String DEFAULT_COLLECTIONWAY = "";
	public static final String DEFAULT_SOURCE = "";
	/**
	 * All three Boolean defaults are false, but the fields themselves start as null, so a reader
	 * must check for null to tell unset from false.
	 */
	public static final Boolean DEFAULT_AUTOOBTAIN = false;
	public static final Boolean DEFAULT_HASUNUSED = false;
	public static final Boolean DEFAULT_BIGICON = false;
	public static final String DEFAULT_BUTTONSUGGESTION = "";
	public static final String DEFAULT_LINKURL = "";

	/**
	 * Field numbers matched by fillTagValue; number 3 is not assigned, so the sequence jumps from
	 * TAG_COUPONDESC (2) to TAG_UNIT (4), and changing a number changes which field a value for
	 * that tag is written to.
	 */
	public static final int TAG_TYPE = 1;
	public static final int TAG_COUPONDESC = 2;
	public static final int TAG_UNIT = 4;
	public static final int TAG_ICON = 5;
	public static final int TAG_TITLE = 6;
	public static final int TAG_SUBTITLE = 7;
	public static final int TAG_BUTTONNAME = 8;
	public static final int TAG_BUTTONURL = 9;
	public static final int TAG_CAMPID = 10;
	public static final int TAG_ITEMID = 11;
	public static final int TAG_BUTTONTYPE = 12;
	public static final int TAG_COLOR = 13; 
	public static final int TAG_COLLECTIONWAY = 14;
	public static final int TAG_SOURCE = 15;
	public static final int TAG_AUTOOBTAIN = 16;
	public static final int TAG_HASUNUSED = 17;
	public static final int TAG_BIGICON = 18;
	public static final int TAG_BUTTONSUGGESTION = 19;
	public static final int TAG_LINKURL = 20;

	// 优惠券类型
	public String type;
	// 描述信息
	public String couponDesc;
	// 单位
	public String unit;
	// 优惠图标
	public String icon;
	// 主标题
	public String title;
	// 副标题
	public String subTitle;
	// 按钮文案
	public String buttonName;
	// 按钮跳转链接
	public String buttonUrl;

	// 活动ID
	public String campId;
	// 商品ID
	public String itemId;
	//按钮类型
	public String buttonType;
	//颜色
	public String color;
    //领取方式
    public String collectionWay;
    //券来源
    public String source;
	// 是否自动领取
	public Boolean autoObtain;
	// 是否有未使用
	public Boolean hasUnused;
	// 是否使用大图标
	public Boolean bigIcon;
	public String buttonSuggestion;
	// 跳转链接
	public String linkUrl;

	/**
	 * Stores val into the field whose number matches tag and returns this so calls can be chained,
	 * e.g. fillTagValue(TAG_TITLE, t).fillTagValue(TAG_LINKURL, u). A tag with no case, such as 3
	 * or 21, changes nothing; val must be a String for string tags and a Boolean for tags 16 to
	 * 18, otherwise the cast throws ClassCastException. A null val clears the field.
	 */
	public CouponInfoPB fillTagValue(int tag, Object val) {
		switch (tag) {
			case TAG_TYPE:
				type = (String) val;
				break;
			case TAG_COUPONDESC:
				couponDesc = (String) val;
				break;
			case TAG_UNIT:
				unit = (String) val;
				break;
			case TAG_ICON:
				icon = (String) val;
				break;
			case TAG_TITLE:
				title = (String) val;
				break;
			case TAG_SUBTITLE:
				subTitle = (String) val;
				break;
			case TAG_BUTTONNAME:
				buttonName = (String) val;
				break;
			case TAG_BUTTONURL:
				buttonUrl = (String) val;
				break;
			case TAG_CAMPID:
				campId = (String) val;
				break;
			case TAG_ITEMID:
				itemId = (String) val;
				break;
			case TAG_BUTTONTYPE:
				buttonType = (String) val;
				break;
			case TAG_COLOR:
				color = (String) val;
				break;
            case TAG_COLLECTIONWAY:
                collectionWay = (String) val;
                break;
            case TAG_SOURCE:
                source = (String) val;
                break;
			// Tags 16, 17 and 18 are the only Boolean fields; passing a String for them fails at
			// the cast.
			case TAG_AUTOOBTAIN:
				autoObtain = (Boolean) val;
				break;
			case TAG_HASUNUSED:
				hasUnused = (Boolean) val;
				break;
			case TAG_BIGICON:
				bigIcon = (Boolean) val;
				break;
			case TAG_BUTTONSUGGESTION:
				buttonSuggestion = (String) val;
				break;
			case TAG_LINKURL:
				linkUrl = (String) val;
				break;
		}
		return this;
	}

	/**
	 * Leaves every field null; the default constants are not copied in.
	 */
	public CouponInfoPB() {
		super();
	}

	/**
	 * Copies each of the nineteen field references from msg, so the new entry shares the same
	 * String and Boolean instances; a null msg yields an entry with all fields null, as the
	 * no-argument constructor does.
	 */
	public CouponInfoPB(CouponInfoPB msg) {
		super();
		if (msg != null) {
			this.type = msg.type;
			this.couponDesc = msg.couponDesc;
			this.unit = msg.unit;
			this.icon = msg.icon;
			this.title = msg.title;
			this.subTitle = msg.subTitle;
			this.buttonName = msg.buttonName;
			this.buttonUrl = msg.buttonUrl;
			this.campId = msg.campId;
			this.itemId = msg.itemId;
			this.buttonType = msg.buttonType;
			this.color = msg.color;
			this.collectionWay = msg.collectionWay;
			this.source = msg.source;
			this.autoObtain = msg.autoObtain;
			this.hasUnused = msg.hasUnused;
			this.bigIcon = msg.bigIcon;
			this.buttonSuggestion = msg.buttonSuggestion;
			this.linkUrl = msg.linkUrl;
		}
	}

	/**
	 * Two entries are equal when every one of the nineteen fields matches under Wire's
	 * two-argument equals helper, checked in declaration order and stopping at the first mismatch;
	 * any object that is not a CouponInfoPB is unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof CouponInfoPB)) return false;
		CouponInfoPB o = (CouponInfoPB) obj;
		return equals(this.type, o.type) && 
				equals(this.couponDesc, o.couponDesc) && 
				equals(this.unit, o.unit) && 
				equals(this.icon, o.icon) && 
				equals(this.title, o.title) && 
				equals(this.subTitle, o.subTitle) && 
				equals(this.buttonName, o.buttonName) && 
				equals(this.buttonUrl, o.buttonUrl) && 
				equals(this.campId, o.campId) && 
				equals(this.itemId, o.itemId) && 
				equals(this.buttonType, o.buttonType) && 
				equals(this.color, o.color) && 
				equals(this.collectionWay, o.collectionWay) &&
				equals(this.source, o.source) &&
				equals(this.autoObtain, o.autoObtain) &&
				equals(this.hasUnused, o.hasUnused) &&
				equals(this.bigIcon, o.bigIcon) &&
				equals(this.buttonSuggestion, o.buttonSuggestion) &&
				equals(this.linkUrl, o.linkUrl);
	}

	/**
	 * Combines the fields in declaration order as h = h * 37 + fieldHash, with null counting as 0
	 * and int overflow wrapping; for example, an entry whose only set field is linkUrl hashes to
	 * linkUrl.hashCode(). The result is cached in the inherited hashCode field and nothing here
	 * resets it, so later field writes do not change the returned value; a result of exactly 0 is
	 * recomputed on every call because 0 marks the cache as empty.
	 */
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = ((((((((((((((((((this.type != null ? this.type
					.hashCode() : 0) * 37 + (this.couponDesc != null ? this.couponDesc
					.hashCode() : 0)) * 37 + (this.unit != null ? this.unit
					.hashCode() : 0)) * 37 + (this.icon != null ? this.icon
					.hashCode() : 0)) * 37 + (this.title != null ? this.title
					.hashCode() : 0)) * 37 + (this.subTitle != null ? this.subTitle
					.hashCode() : 0)) * 37 + (this.buttonName != null ? this.buttonName
					.hashCode() : 0)) * 37 + (this.buttonUrl != null ? this.buttonUrl
					.hashCode() : 0)) * 37 + (this.campId != null ? this.campId
					.hashCode() : 0)) * 37 + (this.itemId != null ? this.itemId
					.hashCode() : 0)) * 37 + (this.buttonType != null ? this.buttonType
					.hashCode() : 0)) * 37 + (this.color != null ? this.color
					.hashCode() : 0)) * 37 + (this.collectionWay != null ? this.collectionWay
					.hashCode() : 0)) * 37 + (this.source != null ? this.source
					.hashCode() : 0)) * 37 + (this.autoObtain != null ? this.autoObtain
					.hashCode() : 0)) * 37 + (this.hasUnused != null ? this.hasUnused
					.hashCode() : 0)) * 37 + (this.bigIcon != null ? this.bigIcon
					.hashCode() : 0)) * 37 + (this.buttonSuggestion != null ? this.buttonSuggestion
						.hashCode() : 0)) * 37 + (this.linkUrl != null ? this.linkUrl
					.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}


}
