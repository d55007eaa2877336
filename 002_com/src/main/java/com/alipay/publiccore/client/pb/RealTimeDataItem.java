/*
 * Carries three string fields as a Wire message, set by the copy constructor or tag by tag through
 * fillTagValue and read back by equals and a cached hashCode.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class RealTimeDataItem extends Message {

	public static final String DEFAULT_PUBLICID = "";
	public static final String DEFAULT_CONTENTID = "";
	public static final String DEFAULT_EXTJSON = "";

	public static final int TAG_PUBLICID = 1;
	public static final int TAG_CONTENTID = 2;
	public static final int TAG_EXTJSON = 3;

	public String publicId;

	public String contentId;

	public String extJson;

	public RealTimeDataItem() {
	}

	public RealTimeDataItem(RealTimeDataItem message) {
		super();
		if (message == null) {
			return;
		}
		this.publicId = message.publicId;
		this.contentId = message.contentId;
		this.extJson = message.extJson;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof RealTimeDataItem))
			return false;
		RealTimeDataItem o = (RealTimeDataItem) other;
		return equals(publicId, o.publicId) && equals(contentId, o.contentId) && equals(extJson, o.extJson);
	}

	/**
	 * Stores a decoded value in the field with the given tag; unknown tags are ignored.
	 */
	public RealTimeDataItem fillTagValue(int tag, Object value) {
		// A non-String value for a known tag throws ClassCastException; tags other than 1 to 3
		// leave the message unchanged, and it is still returned for chaining.
		switch (tag) {
		case TAG_PUBLICID:
			this.publicId = (String) value;
			break;
		case TAG_CONTENTID:
			this.contentId = (String) value;
			break;
		case TAG_EXTJSON:
			this.extJson = (String) value;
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
			// Example: publicId "a" (hash 97) with the other fields null gives 97*37 = 3589, then
			// 3589*37 = 132793.
			result = publicId != null ? publicId.hashCode() : 0;
			result = result * 37 + (contentId != null ? contentId.hashCode() : 0);
			result = result * 37 + (extJson != null ? extJson.hashCode() : 0);
			// The cache is not reset anywhere in this class, so field changes made after this call
			// do not alter the returned hash.
			hashCode = result;
		}
		return result;
	}
}
