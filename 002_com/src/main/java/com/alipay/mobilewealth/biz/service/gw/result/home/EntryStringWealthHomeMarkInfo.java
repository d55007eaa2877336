/*
 * Wire message pairing a String key with a WealthHomeMarkInfo value, used as one entry of
 * MapStringWealthHomeMarkInfo; its fields are set by tag and compared by value.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeMarkInfo;
import com.squareup.wire.Message;

public final class EntryStringWealthHomeMarkInfo extends Message {
	
	public static final String DEFAULT_KEY = "";
	
	public EntryStringWealthHomeMarkInfo() {
	}
	
	/**
	 * Shallow copy: the WealthHomeMarkInfo object is shared, so changes to it show through both
	 * entries.
	 */
	public EntryStringWealthHomeMarkInfo(EntryStringWealthHomeMarkInfo other) {
		super();
		if (other != null) {
			this.key = other.key;
			this.value = other.value;
		}
	}
	
	public String key;
	
	public WealthHomeMarkInfo value;
	
	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof EntryStringWealthHomeMarkInfo))
			return false;
		EntryStringWealthHomeMarkInfo that = (EntryStringWealthHomeMarkInfo) other;
		return (equals(key, that.key)) && (equals(value, that.value));
	}
	
	@Override
	public final int hashCode() {
		// Cached once non-zero, so set the fields before the first call.
		int result = hashCode;
		return result != 0 ? result : (
			hashCode =
			((key != null ? key.hashCode() : 0) * 37 + (value != null ? value.hashCode() : 0))
		);
	}
	
	/**
	 * Tag 1 casts to String and tag 2 to WealthHomeMarkInfo; a wrong type throws
	 * ClassCastException, and other tags are ignored.
	 */
	public final EntryStringWealthHomeMarkInfo fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.key = (String) value;
			break;
		case 2:
			this.value = (WealthHomeMarkInfo) value;
			break;
		default:
			break;
		}
		return this;
	}
	
	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;
}
