/*
 * Describes one group with groupType, defaultTitle, icon, guideInfo, unReadCount, passItemList and
 * jumpUrl, each settable by tags 1 to 7 through fillTagValue. The copy constructor passes
 * passItemList through copyOf and shares the rest. equals and hashCode cover all seven fields in
 * tag order, and the hash is cached in the inherited hashCode field after the first nonzero
 * result.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupPassItem extends Message {

	public static final String DEFAULT_GROUPTYPE = "";
	public static final String DEFAULT_DEFAULTTITLE = "";
	public static final String DEFAULT_ICON = "";
	public static final String DEFAULT_GUIDEINFO = "";
	/**
	 * Boxed Integer; the unReadCount field itself starts null until a value is set.
	 */
	public static final Integer DEFAULT_UNREADCOUNT = 0;
	public static final List DEFAULT_PASSITEMLIST = Collections.emptyList();
	public static final String DEFAULT_JUMPURL = "";

	public static final int TAG_GROUPTYPE = 1;
	public static final int TAG_DEFAULTTITLE = 2;
	public static final int TAG_ICON = 3;
	public static final int TAG_GUIDEINFO = 4;
	public static final int TAG_UNREADCOUNT = 5;
	public static final int TAG_PASSITEMLIST = 6;
	public static final int TAG_JUMPURL = 7;

	public String groupType;

	public String defaultTitle;

	public String icon;

	public String guideInfo;

	public Integer unReadCount;

	public List passItemList;

	public String jumpUrl;

	public GroupPassItem() {
		super();
	}

	public GroupPassItem(GroupPassItem orig) {
		super();
		if (orig != null) {
			this.groupType = orig.groupType;
			this.defaultTitle = orig.defaultTitle;
			this.icon = orig.icon;
			this.guideInfo = orig.guideInfo;
			this.unReadCount = orig.unReadCount;
			// Only the list goes through copyOf; the other fields are Strings or a boxed Integer,
			// so sharing them is enough.
			this.passItemList = copyOf(orig.passItemList);
			this.jumpUrl = orig.jumpUrl;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof GroupPassItem)) {
			return false;
		}
		GroupPassItem o = (GroupPassItem) obj;
		return equals(groupType, o.groupType)
				&& equals(defaultTitle, o.defaultTitle)
				&& equals(icon, o.icon) && equals(guideInfo, o.guideInfo)
				&& equals(unReadCount, o.unReadCount)
				&& equals(passItemList, o.passItemList)
				&& equals(jumpUrl, o.jumpUrl);

	}

	/**
	 * Tag 5 expects an Integer and tag 6 a List. Tags outside 1 to 7 fall through the switch with
	 * no change.
	 */
	public final GroupPassItem fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			groupType = (String) value;
			break;
		case 2:
			defaultTitle = (String) value;
			break;
		case 3:
			icon = (String) value;
			break;
		case 4:
			guideInfo = (String) value;
			break;
		case 5:
			unReadCount = (Integer) value;
			break;
		case 6:
			passItemList = immutableCopyOf((List) value);
			break;
		case 7:
			jumpUrl = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// unReadCount contributes its int value, since Integer.hashCode returns it. For
			// example, unReadCount 3 alone, with every other field and passItemList null, gives
			// ((3 * 37) + 1) * 37 = 4144.
			result = ((groupType != null) ? groupType.hashCode() : 0);
			result = result * 37
					+ ((defaultTitle != null) ? defaultTitle.hashCode() : 0);
			result = result * 37 + ((icon != null) ? icon.hashCode() : 0);
			result = result * 37
					+ ((guideInfo != null) ? guideInfo.hashCode() : 0);
			result = result * 37
					+ ((unReadCount != null) ? unReadCount.hashCode() : 0);
			result = result
					* 37
					+ ((passItemList != null) ? passItemList.hashCode() : 1);
			result = result * 37
					+ ((jumpUrl != null) ? jumpUrl.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
