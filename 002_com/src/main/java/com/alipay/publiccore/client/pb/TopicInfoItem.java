/*
 * Holds four string fields as a Wire message, set through the copy constructor or fillTagValue and
 * compared by equals and a cached hashCode.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class TopicInfoItem extends Message {

	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_SUBTITLE = "";
	public static final String DEFAULT_IMGURL = "";
	public static final String DEFAULT_LINKURL = "";

	public static final int TAG_TITLE = 1;
	public static final int TAG_SUBTITLE = 2;
	public static final int TAG_IMGURL = 3;
	public static final int TAG_LINKURL = 4;

	/**
	 * 标题
	 */
	public String title;

	/**
	 * 副标题
	 */
	public String subTitle;

	/**
	 * 图片
	 */
	public String imgUrl;

	/**
	 * 着陆url
	 */
	public String linkUrl;

	public TopicInfoItem() {
	}

	/**
	 * Copies the four fields by reference; a null source returns early and leaves them null.
	 */
	public TopicInfoItem(TopicInfoItem message) {
		super();
		if (message == null) {
			return;
		}
		this.title = message.title;
		this.subTitle = message.subTitle;
		this.imgUrl = message.imgUrl;
		this.linkUrl = message.linkUrl;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		// Because the class is final, the instanceof check admits only TopicInfoItem instances,
		// and all four fields must then match.
		if (!(other instanceof TopicInfoItem))
			return false;
		TopicInfoItem o = (TopicInfoItem) other;
		return equals(title, o.title) && equals(subTitle, o.subTitle) && equals(imgUrl, o.imgUrl)
				&& equals(linkUrl, o.linkUrl);
	}

	/**
	 * Stores a decoded value in the field with the given tag; unknown tags are ignored.
	 */
	public TopicInfoItem fillTagValue(int tag, Object value) {
		// Tags 1 to 4 assign title, subTitle, imgUrl and linkUrl; unknown tags are skipped, and a
		// non-String value throws ClassCastException.
		switch (tag) {
		case TAG_TITLE:
			this.title = (String) value;
			break;
		case TAG_SUBTITLE:
			this.subTitle = (String) value;
			break;
		case TAG_IMGURL:
			this.imgUrl = (String) value;
			break;
		case TAG_LINKURL:
			this.linkUrl = (String) value;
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
			// Example: title "a" with the rest null gives 97, then 3589, 132793 and 4913341, which
			// is cached.
			result = title != null ? title.hashCode() : 0;
			result = result * 37 + (subTitle != null ? subTitle.hashCode() : 0);
			result = result * 37 + (imgUrl != null ? imgUrl.hashCode() : 0);
			result = result * 37 + (linkUrl != null ? linkUrl.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
