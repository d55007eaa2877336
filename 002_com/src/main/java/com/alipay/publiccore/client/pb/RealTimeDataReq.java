/*
 * Carries a request of three string fields as a Wire message; values arrive through the copy
 * constructor or by tag through fillTagValue, and equals and hashCode compare all three, with the
 * hash cached after the first nonzero result.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class RealTimeDataReq extends Message {

	public static final String DEFAULT_PUBLICID = "";
	public static final String DEFAULT_CONTENTID = "";
	public static final String DEFAULT_MSGSENDTYPE = "";

	/**
	 * Tags 1 to 3 follow the field order and are the keys fillTagValue switches on.
	 */
	public static final int TAG_PUBLICID = 1;
	public static final int TAG_CONTENTID = 2;
	public static final int TAG_MSGSENDTYPE = 3;

	public String publicId;

	public String contentId;

	public String msgSendType;

	public RealTimeDataReq() {
	}

	public RealTimeDataReq(RealTimeDataReq message) {
		super();
		// A null source leaves all three fields null rather than failing.
		if (message == null) {
			return;
		}
		this.publicId = message.publicId;
		this.contentId = message.contentId;
		this.msgSendType = message.msgSendType;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof RealTimeDataReq))
			return false;
		RealTimeDataReq o = (RealTimeDataReq) other;
		return equals(publicId, o.publicId) && equals(contentId, o.contentId) && equals(msgSendType, o.msgSendType);
	}

	/**
	 * Stores a decoded value in the field with the given tag; unknown tags are ignored.
	 */
	public RealTimeDataReq fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_PUBLICID:
			this.publicId = (String) value;
			break;
		case TAG_CONTENTID:
			this.contentId = (String) value;
			break;
		case TAG_MSGSENDTYPE:
			this.msgSendType = (String) value;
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
			result = publicId != null ? publicId.hashCode() : 0;
			result = result * 37 + (contentId != null ? contentId.hashCode() : 0);
			result = result * 37 + (msgSendType != null ? msgSendType.hashCode() : 0);
			// If all three fields are null the result is 0, which cannot be told apart from an
			// empty cache, so it is recomputed on each call.
			hashCode = result;
		}
		return result;
	}
}
