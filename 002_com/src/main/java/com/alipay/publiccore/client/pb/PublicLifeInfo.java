/*
 * Carries display data for a public account as a Wire message: eight string fields and one list,
 * each keyed by a TAG_ constant. Values arrive through the copy constructor or tag by tag through
 * fillTagValue, and equals and hashCode read all nine fields. The hash is cached in the inherited
 * hashCode field, and neither way of assigning fields clears it, so set the fields before the
 * first hashCode call.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PublicLifeInfo extends Message {

	public static final String DEFAULT_PUBLICNAME = "";
	public static final String DEFAULT_LOGOURL = "";
	public static final String DEFAULT_CATEGORY = "";
	public static final String DEFAULT_BACKGROUNDURL = "";
	public static final String DEFAULT_XIANYUURL = "";
	public static final String DEFAULT_CERTIFIED = "";
	public static final List DEFAULT_EXTERNICONURLLIST = Collections.emptyList();
	public static final String DEFAULT_ISSHOWORGNAME = "";
	public static final String DEFAULT_ORGNAME = "";

	/**
	 * Tags 1 to 9 must match the field numbers used in the encoding; fillTagValue switches on
	 * them, so changing one changes which field a decoded value lands in.
	 */
	public static final int TAG_PUBLICNAME = 1;
	public static final int TAG_LOGOURL = 2;
	public static final int TAG_CATEGORY = 3;
	public static final int TAG_BACKGROUNDURL = 4;
	public static final int TAG_XIANYUURL = 5;
	public static final int TAG_CERTIFIED = 6;
	public static final int TAG_EXTERNICONURLLIST = 7;
	public static final int TAG_ISSHOWORGNAME = 8;
	public static final int TAG_ORGNAME = 9;

	/**
	 * 公众号昵称名
	 */
	public String publicName;

	/**
	 * 公众号logo
	 */
	public String logoUrl;

	/**
	 * 公众号类目
	 */
	public String category;

	/**
	 * 公众号背景图片
	 */
	public String backgroundUrl;

	/**
	 * 闲鱼链接
	 */
	public String xianyuUrl;

	/**
	 * 认证标记
	 */
	public String certified;

	/**
	 * 外部icon图片
	 */
	public List externIconUrlList;

	/**
	 * 是否显示小号主体
	 */
	public String isShowOrgName;

	/**
	 * 小号主体
	 */
	public String orgName;

	public PublicLifeInfo() {
	}

	public PublicLifeInfo(PublicLifeInfo message) {
		// The null check comes after the super call, so a null source yields a message
		// with all fields null.
		super();
		if (message == null) {
			return;
		}
		this.publicName = message.publicName;
		this.logoUrl = message.logoUrl;
		this.category = message.category;
		this.backgroundUrl = message.backgroundUrl;
		this.xianyuUrl = message.xianyuUrl;
		this.certified = message.certified;
		// Only the list is passed through the inherited copyOf; the strings are assigned by
		// reference, which is enough because String is immutable.
		this.externIconUrlList = copyOf(message.externIconUrlList);
		this.isShowOrgName = message.isShowOrgName;
		this.orgName = message.orgName;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PublicLifeInfo))
			return false;
		PublicLifeInfo o = (PublicLifeInfo) other;
		return equals(publicName, o.publicName) && equals(logoUrl, o.logoUrl) && equals(category, o.category)
				&& equals(backgroundUrl, o.backgroundUrl) && equals(xianyuUrl, o.xianyuUrl)
				&& equals(certified, o.certified) && equals(externIconUrlList, o.externIconUrlList)
				&& equals(isShowOrgName, o.isShowOrgName) && equals(orgName, o.orgName);
	}

	/**
	 * Stores a decoded value in the field with the given tag; unknown tags are ignored.
	 */
	public PublicLifeInfo fillTagValue(int tag, Object value) {
		// Each value is cast to its field's type, so a value of the wrong type for a known tag
		// throws ClassCastException; a null value clears a string field.
		switch (tag) {
		case TAG_PUBLICNAME:
			this.publicName = (String) value;
			break;
		case TAG_LOGOURL:
			this.logoUrl = (String) value;
			break;
		case TAG_CATEGORY:
			this.category = (String) value;
			break;
		case TAG_BACKGROUNDURL:
			this.backgroundUrl = (String) value;
			break;
		case TAG_XIANYUURL:
			this.xianyuUrl = (String) value;
			break;
		case TAG_CERTIFIED:
			this.certified = (String) value;
			break;
		case TAG_EXTERNICONURLLIST:
			// The list tag alone goes through the inherited immutableCopyOf instead of a plain
			// cast and assignment.
			this.externIconUrlList = immutableCopyOf((List) value);
			break;
		case TAG_ISSHOWORGNAME:
			this.isShowOrgName = (String) value;
			break;
		case TAG_ORGNAME:
			this.orgName = (String) value;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = publicName != null ? publicName.hashCode() : 0;
			result = result * 37 + (logoUrl != null ? logoUrl.hashCode() : 0);
			result = result * 37 + (category != null ? category.hashCode() : 0);
			result = result * 37 + (backgroundUrl != null ? backgroundUrl.hashCode() : 0);
			result = result * 37 + (xianyuUrl != null ? xianyuUrl.hashCode() : 0);
			result = result * 37 + (certified != null ? certified.hashCode() : 0);
			// A null list adds 1, not 0; an empty list's hashCode is also 1 under the List
			// contract, so both give the same term here.
			result = result * 37 + (externIconUrlList != null ? externIconUrlList.hashCode() : 1);
			result = result * 37 + (isShowOrgName != null ? isShowOrgName.hashCode() : 0);
			result = result * 37 + (orgName != null ? orgName.hashCode() : 0);
			// Example: with every field null, the terms stay 0 until the list step gives 1, then
			// 1*37 = 37 and 37*37 = 1369, which is cached.
			hashCode = result;
		}
		return result;
	}
}
