/*
 * Describes a topic as a Wire message: seven string fields plus a list at tag 6. Values come in
 * through the copy constructor or tag by tag through fillTagValue, whose cases mirror the TAG_
 * constants. equals and hashCode then read all eight fields, and the hash is cached in the
 * inherited field, so take it only once the fields are settled.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class TopicInfo extends Message {

	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_SUBTITLE = "";
	public static final String DEFAULT_IMGURL = "";
	public static final String DEFAULT_LINKNAME = "";
	public static final String DEFAULT_LINKURL = "";
	public static final List DEFAULT_TOPICINFOITEMLIST = Collections.emptyList();
	public static final String DEFAULT_UNIQUEID = "";
	public static final String DEFAULT_TOPICID = "";

	/**
	 * Tags 1 to 8 follow the field order; fillTagValue dispatches on them, so each must stay
	 * unique and match the encoded field numbers.
	 */
	public static final int TAG_TITLE = 1;
	public static final int TAG_SUBTITLE = 2;
	public static final int TAG_IMGURL = 3;
	public static final int TAG_LINKNAME = 4;
	public static final int TAG_LINKURL = 5;
	public static final int TAG_TOPICINFOITEMLIST = 6;
	public static final int TAG_UNIQUEID = 7;
	public static final int TAG_TOPICID = 8;

	public String title;

	public String subTitle;

	public String imgUrl;

	public String linkName;

	public String linkUrl;

	public List topicInfoItemList;

	public String uniqueId;

	public String topicId;

	public TopicInfo() {
	}

	public TopicInfo(TopicInfo message) {
		super();
		if (message == null) {
			return;
		}
		this.title = message.title;
		this.subTitle = message.subTitle;
		this.imgUrl = message.imgUrl;
		this.linkName = message.linkName;
		this.linkUrl = message.linkUrl;
		// Only the item list is passed through copyOf; the seven strings are assigned by
		// reference.
		this.topicInfoItemList = copyOf(message.topicInfoItemList);
		this.uniqueId = message.uniqueId;
		this.topicId = message.topicId;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof TopicInfo))
			return false;
		TopicInfo o = (TopicInfo) other;
		return equals(title, o.title) && equals(subTitle, o.subTitle) && equals(imgUrl, o.imgUrl)
				&& equals(linkName, o.linkName) && equals(linkUrl, o.linkUrl)
				&& equals(topicInfoItemList, o.topicInfoItemList) && equals(uniqueId, o.uniqueId)
				&& equals(topicId, o.topicId);
	}

	/**
	 * Stores a decoded value in the field with the given tag; unknown tags are ignored.
	 */
	public TopicInfo fillTagValue(int tag, Object value) {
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
		case TAG_LINKNAME:
			this.linkName = (String) value;
			break;
		case TAG_LINKURL:
			this.linkUrl = (String) value;
			break;
		case TAG_TOPICINFOITEMLIST:
			// Tag 6 is the one case that does not cast to String: the value must be a List, and it
			// is stored through immutableCopyOf.
			this.topicInfoItemList = immutableCopyOf((List) value);
			break;
		case TAG_UNIQUEID:
			this.uniqueId = (String) value;
			break;
		case TAG_TOPICID:
			this.topicId = (String) value;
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
			result = title != null ? title.hashCode() : 0;
			result = result * 37 + (subTitle != null ? subTitle.hashCode() : 0);
			result = result * 37 + (imgUrl != null ? imgUrl.hashCode() : 0);
			result = result * 37 + (linkName != null ? linkName.hashCode() : 0);
			result = result * 37 + (linkUrl != null ? linkUrl.hashCode() : 0);
			// A null item list contributes 1, the same as an empty list's hashCode, while every
			// other null field contributes 0.
			result = result * 37 + (topicInfoItemList != null ? topicInfoItemList.hashCode() : 1);
			result = result * 37 + (uniqueId != null ? uniqueId.hashCode() : 0);
			// Example: with every field null, the total is 0 until the list step gives 1, then
			// 1*37 = 37 for uniqueId and 37*37 = 1369 for topicId.
			result = result * 37 + (topicId != null ? topicId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
