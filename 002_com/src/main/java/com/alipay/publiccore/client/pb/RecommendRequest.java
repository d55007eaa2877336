/*
 * Carries two string fields as a Wire message, filled by the copy constructor or by tag through
 * fillTagValue; equals and a cached hashCode cover both.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class RecommendRequest extends Message {

	public static final String DEFAULT_SOURCEID = "";
	public static final String DEFAULT_EXTARGS = "";

	public static final int TAG_SOURCEID = 1;
	public static final int TAG_EXTARGS = 2;

	public String sourceId;

	public String extArgs;

	public RecommendRequest() {
	}

	public RecommendRequest(RecommendRequest message) {
		super();
		if (message == null) {
			return;
		}
		this.sourceId = message.sourceId;
		this.extArgs = message.extArgs;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof RecommendRequest))
			return false;
		RecommendRequest o = (RecommendRequest) other;
		return equals(sourceId, o.sourceId) && equals(extArgs, o.extArgs);
	}

	/**
	 * Stores a decoded value in the field with the given tag; unknown tags are ignored.
	 */
	public RecommendRequest fillTagValue(int tag, Object value) {
		// Only tags 1 and 2 assign a field; any other tag is ignored, and a non-String value
		// throws ClassCastException.
		switch (tag) {
		case TAG_SOURCEID:
			this.sourceId = (String) value;
			break;
		case TAG_EXTARGS:
			this.extArgs = (String) value;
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
			result = sourceId != null ? sourceId.hashCode() : 0;
			// Example: sourceId "a" and extArgs null give 97*37 + 0 = 3589; both null give 0,
			// which the cache treats as not yet computed.
			result = result * 37 + (extArgs != null ? extArgs.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
