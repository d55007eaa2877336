/*
 * Holds one item as six nullable strings: title, subtitle, bank name, icon URL, background picture
 * URL and action URL. Values arrive one at a time through fillTagValue, keyed by tags 6 to 11, and
 * the copy constructor shares another instance's field references. equals and hashCode both cover
 * all six fields in declaration order. The hash is cached in the inherited hashCode field, so
 * fields should be set before it is first read.
 */
package com.alipay.finbanksvcprod.common.service.gw.model;

import com.squareup.wire.Message;

public final class SubBoothItemPB extends Message {
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_SUBTITLE = "";
	public static final String DEFAULT_BANKNAME = "";
	public static final String DEFAULT_ICONURL = "";
	public static final String DEFAULT_BACKGROUDPICURL = "";
	public static final String DEFAULT_ACTIONURL = "";
	/**
	 * fillTagValue dispatches on these numbers, so renumbering one sends its values into a
	 * different field.
	 */
	public static final int TAG_TITLE = 6;
	public static final int TAG_SUBTITLE = 7;
	public static final int TAG_BANKNAME = 8;
	public static final int TAG_ICONURL = 9;
	public static final int TAG_BACKGROUDPICURL = 10;
	public static final int TAG_ACTIONURL = 11;
	public String title;
	public String subTitle;
	public String bankName;
	public String iconUrl;
	public String backgroudPicUrl;
	public String actionUrl;

	public SubBoothItemPB() {
	}

	public SubBoothItemPB(final SubBoothItemPB other) {
		super();
		if (other == null) {
			return;
		}
		title = other.title;
		subTitle = other.subTitle;
		bankName = other.bankName;
		iconUrl = other.iconUrl;
		backgroudPicUrl = other.backgroudPicUrl;
		actionUrl = other.actionUrl;
	}

	/**
	 * An unknown tag is ignored, a null obj clears the matching field and a non-String obj throws
	 * ClassCastException; the call returns this either way.
	 */
	public final SubBoothItemPB fillTagValue(final int tag, final Object obj) {
		switch (tag) {
		case TAG_TITLE:
			title = (String) obj;
			break;
		case TAG_SUBTITLE:
			subTitle = (String) obj;
			break;
		case TAG_BANKNAME:
			bankName = (String) obj;
			break;
		case TAG_ICONURL:
			iconUrl = (String) obj;
			break;
		case TAG_BACKGROUDPICURL:
			backgroudPicUrl = (String) obj;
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
		if (!(obj instanceof SubBoothItemPB)) {
			return false;
		}
		final SubBoothItemPB res = (SubBoothItemPB) obj;
		return ((equals(title, res.title)) && (equals(subTitle, res.subTitle))
				&& (equals(bankName, res.bankName))
				&& (equals(iconUrl, res.iconUrl))
				&& (equals(backgroudPicUrl, res.backgroudPicUrl)) && (equals(
					actionUrl, res.actionUrl)));
	}

	@Override
	public final int hashCode() {
		int code = hashCode;
		// A cached 0 counts as not yet computed, so when every field is null the hash is
		// recomputed on each call.
		if (code == 0) {
			code = title == null ? 0 : title.hashCode();
			code = code * 37 + (subTitle == null ? 0 : subTitle.hashCode());
			code = code * 37 + (bankName == null ? 0 : bankName.hashCode());
			code = code * 37 + (iconUrl == null ? 0 : iconUrl.hashCode());
			code = code * 37
					+ (backgroudPicUrl == null ? 0 : backgroudPicUrl.hashCode());
			code = code * 37 + (actionUrl == null ? 0 : actionUrl.hashCode());
			hashCode = code;
		}
		return code;
	}
}
