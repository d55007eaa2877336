/*
 * Holds one marketing unit as a Wire protobuf message: seventeen nullable fields, each paired with
 * a tag number, set one at a time through fillTagValue or copied together by the copy constructor.
 * equals and hashCode both walk the fields in tag order. hashCode stores its result in the
 * inherited hashCode field, so later calls skip the walk. A unit can nest another unit in
 * discountReduce, so comparing and hashing descend into it.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 营销单元信息
 * 
 */
public final class O2OMarketUnit extends Message {

	/**
	 * Tag numbers run from 1 to 17 without gaps, in field order, and fillTagValue switches on
	 * these values; renumbering one here changes which field an incoming value lands in.
	 */
	public static final int TAG_MID = 1;
	public static final int TAG_ICON = 2;
	public static final int TAG_IMAGE = 3;
	public static final int TAG_TITLE = 4;
	public static final int TAG_SUBTITLE = 5;
	public static final int TAG_SLOGAN = 6;
	public static final int TAG_DESCLIST = 7;
	public static final int TAG_URL = 8;
	public static final int TAG_CURRENT = 9;
	public static final int TAG_ORIGINAL = 10;
	public static final int TAG_DISCOUNTREDUCE = 11;
	public static final int TAG_ENABLE = 12;
	public static final int TAG_AUTOOBTAIN = 13;
	public static final int TAG_OBTAINED = 14;
	public static final int TAG_ITEMUNIT = 15;
	public static final int TAG_ITEMTYPE = 16;
	public static final int TAG_USEDESC = 17;

	/**
	 * 营销ID
	 */
	public String mid;

	/**
	 * 营销图标地址
	 */
	public String icon;

	/**
	 * 营销活动主图地址
	 */
	public String image;

	/**
	 * 营销标题
	 */
	public String title;

	/**
	 * 营销次标题
	 */
	public String subTitle;

	/**
	 * 营销副标题
	 */
	public String slogan;

	/**
	 * 营销描述信息列表
	 */
	@SuppressWarnings("rawtypes")
	public List descList;

	/**
	 * 营销推广外链地址
	 */
	public String url;

	/**
	 * 当前价格内容
	 */
	public String current;

	/**
	 * 原始价格内容
	 */
	public String original;

	/**
	 * 满减券信息
	 */
	public O2OMarketUnit discountReduce;

	/**
	 * 是否启用
	 */
	public Boolean enable;

	/**
	 * 是否自动领券
	 */
	public Boolean autoObtain;

	/**
	 * 是否已领取
	 */
	public Boolean obtained;

	/**
	 * 价格内容单位
	 */
	public String itemUnit;

	/**
	 * 权益项单位类型
	 */
	public String itemType;

	/**
	 * 营销使用说明
	 */
	public String useDesc;

	/**
	 * Leaves every field null; none of the DEFAULT_ constants below is applied.
	 */
	public O2OMarketUnit() {
	}

	/**
	 * A null message leaves all fields null, as the no-arg constructor does. Only descList goes
	 * through copyOf; the other fields are assigned directly, so both units then point at the same
	 * nested discountReduce object.
	 */
	public O2OMarketUnit(final O2OMarketUnit message) {
		super();
		if (message == null) {
			return;
		}
		this.mid = message.mid;
		this.icon = message.icon;
		this.image = message.image;
		this.title = message.title;
		this.subTitle = message.subTitle;
		this.slogan = message.slogan;
		this.descList = O2OMarketUnit.copyOf(message.descList);
		this.url = message.url;
		this.current = message.current;
		this.original = message.original;
		this.discountReduce = message.discountReduce;
		this.enable = message.enable;
		this.autoObtain = message.autoObtain;
		this.obtained = message.obtained;
		this.itemUnit = message.itemUnit;
		this.itemType = message.itemType;
		this.useDesc = message.useDesc;
	}

	/**
	 * Stores obj in the field whose tag matches and returns this, so calls can be chained; an
	 * unknown tag falls to default and changes nothing. obj must already have the field's type, or
	 * the cast throws ClassCastException: fillTagValue(TAG_ENABLE, Boolean.TRUE) sets enable,
	 * while fillTagValue(TAG_ENABLE, "true") throws. A null obj passes every cast and clears the
	 * field. Writing a field here does not reset a hash already cached by hashCode.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final O2OMarketUnit fillTagValue(final int tag, final Object obj) {
		switch (tag) {
			case O2OMarketUnit.TAG_MID:
				this.mid = (String) obj;
				break;
			case O2OMarketUnit.TAG_ICON:
				this.icon = (String) obj;
				break;
			case O2OMarketUnit.TAG_IMAGE:
				this.image = (String) obj;
				break;
			case O2OMarketUnit.TAG_TITLE:
				this.title = (String) obj;
				break;
			case O2OMarketUnit.TAG_SUBTITLE:
				this.subTitle = (String) obj;
				break;
			case O2OMarketUnit.TAG_SLOGAN:
				this.slogan = (String) obj;
				break;
			// Unlike every other case, the list is not stored as given but passed through
			// immutableCopyOf.
			case O2OMarketUnit.TAG_DESCLIST:
				this.descList = O2OMarketUnit.immutableCopyOf((List) obj);
				break;
			case O2OMarketUnit.TAG_URL:
				this.url = (String) obj;
				break;
			case O2OMarketUnit.TAG_CURRENT:
				this.current = (String) obj;
				break;
			case O2OMarketUnit.TAG_ORIGINAL:
				this.original = (String) obj;
				break;
			// The nested value is a whole O2OMarketUnit of this same type, so equals and hashCode
			// recurse into it.
			case O2OMarketUnit.TAG_DISCOUNTREDUCE:
				this.discountReduce = (O2OMarketUnit) obj;
				break;
			case O2OMarketUnit.TAG_ENABLE:
				this.enable = (Boolean) obj;
				break;
			case O2OMarketUnit.TAG_AUTOOBTAIN:
				this.autoObtain = (Boolean) obj;
				break;
			case O2OMarketUnit.TAG_OBTAINED:
				this.obtained = (Boolean) obj;
				break;
			case O2OMarketUnit.TAG_ITEMUNIT:
				this.itemUnit = (String) obj;
				break;
			case O2OMarketUnit.TAG_ITEMTYPE:
				this.itemType = (String) obj;
				break;
			case O2OMarketUnit.TAG_USEDESC:
				this.useDesc = (String) obj;
				break;
			default:
				break;
		}
		return this;
	}

	/**
	 * Two units are equal only when all seventeen fields match pairwise through the inherited
	 * two-argument equals. The && chain stops at the first mismatch, and the instanceof check also
	 * turns away null.
	 */
	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof O2OMarketUnit)) {
			return false;
		}
		final O2OMarketUnit message = (O2OMarketUnit) obj;
		return equals(this.mid, message.mid)
				&& equals(this.icon, message.icon)
				&& equals(this.image, message.image)
				&& equals(this.title, message.title)
				&& equals(this.subTitle, message.subTitle)
				&& equals(this.slogan, message.slogan)
				&& equals(this.descList, message.descList)
				&& equals(this.url, message.url)
				&& equals(this.current, message.current)
				&& equals(this.original, message.original)
				&& equals(this.discountReduce, message.discountReduce)
				&& equals(this.enable, message.enable)
				&& equals(this.autoObtain, message.autoObtain)
				&& equals(this.obtained, message.obtained)
				&& equals(this.itemUnit, message.itemUnit)
				&& equals(this.itemType, message.itemType)
				&& equals(this.useDesc, message.useDesc);
	}

	@Override
	public final int hashCode() {
		int hash = this.hashCode; // 缓存的哈希值，0 表示尚未计算
		// A combined hash that comes out as 0 is stored as 0 and therefore recomputed on every
		// call; any other result stays fixed after the first call, even if fields change later.
		if (hash == 0) {
			// Each field folds in as hash * 37 + its own hash, and int overflow wraps silently; a
			// null field adds 0.
			hash = (this.mid != null ? this.mid.hashCode() : 0);
			hash = hash * 37 + (this.icon != null ? this.icon.hashCode() : 0);
			hash = hash * 37 + (this.image != null ? this.image.hashCode() : 0);
			hash = hash * 37 + (this.title != null ? this.title.hashCode() : 0);
			hash = hash * 37 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
			hash = hash * 37 + (this.slogan != null ? this.slogan.hashCode() : 0);
			// A null descList adds 1 rather than 0. With every field null, the hash is 0 up to
			// slogan, becomes 1 here, and is then multiplied by 37 for each of the ten later
			// fields; a power of 37 is odd, so the cached result is never 0.
			hash = hash * 37 + (this.descList != null ? this.descList.hashCode() : 1);
			hash = hash * 37 + (this.url != null ? this.url.hashCode() : 0);
			hash = hash * 37 + (this.current != null ? this.current.hashCode() : 0);
			hash = hash * 37 + (this.original != null ? this.original.hashCode() : 0);
			hash = hash * 37 + (this.discountReduce != null ? this.discountReduce.hashCode() : 0);
			hash = hash * 37 + (this.enable != null ? this.enable.hashCode() : 0);
			hash = hash * 37 + (this.autoObtain != null ? this.autoObtain.hashCode() : 0);
			hash = hash * 37 + (this.obtained != null ? this.obtained.hashCode() : 0);
			hash = hash * 37 + (this.itemUnit != null ? this.itemUnit.hashCode() : 0);
			hash = hash * 37 + (this.itemType != null ? this.itemType.hashCode() : 0);
			hash = hash * 37 + (this.useDesc != null ? this.useDesc.hashCode() : 0);

			this.hashCode = hash;
		}
		return hash;
	}

	/**
	 * 默认属性
	 */
	public static final Boolean DEFAULT_ENABLE = true;
	/**
	 * DEFAULT_ENABLE is true, while this flag and obtained default to false.
	 */
	public static final Boolean DEFAULT_AUTOOBTAIN = false;
	public static final Boolean DEFAULT_OBTAINED = false;
	public static final String DEFAULT_MID = "";
	public static final String DEFAULT_ICON = "";
	public static final String DEFAULT_IMAGE = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_SUBTITLE = "";
	public static final String DEFAULT_SLOGAN = "";
	/**
	 * DEFAULT_DESCLIST is the shared, immutable Collections.emptyList() instance, so adding to it
	 * throws UnsupportedOperationException.
	 */
	@SuppressWarnings("rawtypes")
	public static final List DEFAULT_DESCLIST = Collections.emptyList();
	public static final String DEFAULT_URL = "";
	public static final String DEFAULT_CURRENT = "";
	public static final String DEFAULT_ORIGINAL = "";
	public static final String DEFAULT_ITEMUNIT = "";
	public static final String DEFAULT_ITEMTYPE = "";
	public static final String DEFAULT_USEDESC = "";
}
