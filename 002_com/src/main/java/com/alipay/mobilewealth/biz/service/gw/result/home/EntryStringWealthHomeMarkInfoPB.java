/*
 * Wire message pairing a String key with a WealthHomeMarkInfoPB value, used as one entry of
 * MapStringWealthHomeMarkInfoPB; fillTagValue fills it by tag, and hashCode caches the result.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeMarkInfoPB;
import com.squareup.wire.Message;

public final class EntryStringWealthHomeMarkInfoPB extends Message {
	
	public static final String DEFAULT_KEY = "";
	
	public EntryStringWealthHomeMarkInfoPB() {
	}
	
	/**
	 * Copies references only, so the nested WealthHomeMarkInfoPB is shared with other.
	 */
	public EntryStringWealthHomeMarkInfoPB(EntryStringWealthHomeMarkInfoPB other) {
		super();
		if (other != null) {
			this.key = other.key;
			this.value = other.value;
		}
	}
	
	public String key;
	
	public WealthHomeMarkInfoPB value;
	
	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof EntryStringWealthHomeMarkInfoPB))
			return false;
		EntryStringWealthHomeMarkInfoPB that = (EntryStringWealthHomeMarkInfoPB) other;
		return (equals(key, that.key)) && (equals(value, that.value));
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		// A null key contributes 0, which leaves just value.hashCode(); a result of 0 is never
		// cached.
		return result != 0 ? result : (
			hashCode =
			((key != null ? key.hashCode() : 0) * 37 + (value != null ? value.hashCode() : 0))
		);
	}
	
	/**
	 * Tags 1 and 2 map to key and value, and anything else is ignored; a wrong value type throws
	 * ClassCastException.
	 */
	public final EntryStringWealthHomeMarkInfoPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.key = (String) value;
			break;
		case 2:
			this.value = (WealthHomeMarkInfoPB) value;
			break;
		default:
			break;
		}
		return this;
	}
	
	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;
}
