/*
 * A String key/value pair as a Wire message, used as one entry of MapStringString; fillTagValue
 * sets the fields by tag, and hashCode caches its result.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {
	
	public static final String DEFAULT_KEY = "";
	
	public static final String DEFAULT_VALUE = "";
	
	public EntryStringString() {
	}
	
	/**
	 * Shallow copy that shares other's Strings; a null other leaves both fields null.
	 */
	public EntryStringString(EntryStringString other) {
		super();
		if (other != null) {
			this.key = other.key;
			this.value = other.value;
		}
	}
	
	public String key;
	
	public String value;
	
	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof EntryStringString))
			return false;
		EntryStringString that = (EntryStringString) other;
		return (equals(key, that.key)) && (equals(value, that.value));
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		// Key "a" (97) and value "b" (98) give 97*37+98 = 3687; when both are null the result is
		// 0, which stays uncached and is recomputed on each call.
		return result != 0 ? result : (
			hashCode =
			((key != null ? key.hashCode() : 0) * 37 + (value != null ? value.hashCode() : 0))
		);
	}
	
	public final EntryStringString fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.key = (String) value;
			break;
		case 2:
			this.value = (String) value;
			break;
		default:
			break;
		}
		return this;
	}
	
	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;
}
