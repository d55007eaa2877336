/*
 * Holds one card item as seven nullable strings: date, date description, icon URL, title,
 * subtitle, content id and action URL. fillTagValue sets them one tag at a time for tags 6 to 12.
 * The copy constructor shares another instance's references and leaves all fields null when given
 * null. equals and hashCode visit the seven fields in the same order, and the hash is cached once
 * it is nonzero.
 */
package com.alipay.finbanksvcprod.common.service.gw.pb;

import com.squareup.wire.Message;

public final class MinicardItemPB extends Message {
	public static final String DEFAULT_DATE = "";
	public static final String DEFAULT_DATEDESC = "";
	public static final String DEFAULT_ICONURL = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_SUBTITLE = "";
	public static final String DEFAULT_CONTENTID = "";
	public static final String DEFAULT_ACTIONURL = "";
	public static final int TAG_DATE = 6;
	public static final int TAG_DATEDESC = 7;
	public static final int TAG_ICONURL = 8;
	public static final int TAG_TITLE = 9;
	public static final int TAG_SUBTITLE = 10;
	public static final int TAG_CONTENTID = 11;
	public static final int TAG_ACTIONURL = 12;
	public String date;
	public String dateDesc;
	public String iconUrl;
	public String title;
	public String subTitle;
	public String contentId;
	public String actionUrl;

	public MinicardItemPB() {
	}

	public MinicardItemPB(final MinicardItemPB other) {
		super();
		if (other == null) {
			return;
		}
		date = other.date;
		dateDesc = other.dateDesc;
		iconUrl = other.iconUrl;
		title = other.title;
		subTitle = other.subTitle;
		contentId = other.contentId;
		actionUrl = other.actionUrl;
	}

	/**
	 * Only String values fit; any other type throws ClassCastException, while an unknown tag is
	 * skipped and this is still returned for chaining.
	 */
	public final MinicardItemPB fillTagValue(final int tag, final Object obj) {
		switch (tag) {
		case TAG_DATE:
			date = (String) obj;
			break;
		case TAG_DATEDESC:
			dateDesc = (String) obj;
			break;
		case TAG_ICONURL:
			iconUrl = (String) obj;
			break;
		case TAG_TITLE:
			title = (String) obj;
			break;
		case TAG_SUBTITLE:
			subTitle = (String) obj;
			break;
		case TAG_CONTENTID:
			contentId = (String) obj;
			break;
		case TAG_ACTIONURL:
			actionUrl = (String) obj;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MinicardItemPB)) {
			return false;
		}
		final MinicardItemPB res = (MinicardItemPB) obj;
		// The class is final, so instanceof admits only MinicardItemPB, and equality needs all
		// seven fields to match pairwise.
		return ((equals(date, res.date)) && (equals(dateDesc, res.dateDesc))
				&& (equals(iconUrl, res.iconUrl)) && (equals(title, res.title))
				&& (equals(subTitle, res.subTitle))
				&& (equals(contentId, res.contentId)) && (equals(actionUrl,
					res.actionUrl)));
	}

	@Override
	public final int hashCode() {
		int code = hashCode;
		if (code == 0) {
			// Worked example: with only subTitle set to "a" (hash 97), the sum stays 0 through
			// title, is 97 after subTitle, then 3589 and 132793 after the last two fields.
			code = date == null ? 0 : date.hashCode();
			code = code * 37 + (dateDesc == null ? 0 : dateDesc.hashCode());
			code = code * 37 + (iconUrl == null ? 0 : iconUrl.hashCode());
			code = code * 37 + (title == null ? 0 : title.hashCode());
			code = code * 37 + (subTitle == null ? 0 : subTitle.hashCode());
			code = code * 37 + (contentId == null ? 0 : contentId.hashCode());
			code = code * 37 + (actionUrl == null ? 0 : actionUrl.hashCode());
			hashCode = code;
		}
		return code;
	}
}
