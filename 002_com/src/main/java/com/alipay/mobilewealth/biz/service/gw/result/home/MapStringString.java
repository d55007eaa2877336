/*
 * String-to-String map encoded as a Wire message that holds a list of EntryStringString pairs;
 * nothing here removes duplicate keys or reorders entries.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
	
	public static final List<? extends EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
	
	public MapStringString() {
	}
	
	public MapStringString(MapStringString other) {
		super();
		if (other != null) {
			this.entries = copyOf(other.entries);
		}
	}
	
	public List<EntryStringString> entries;
	
	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MapStringString))
			return false;
		MapStringString that = (MapStringString) other;
		return (equals(entries, that.entries));
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		// A null list hashes to 1, the same as an empty list; one entry with key "a" and value "b"
		// gives 31*1+3687 = 3718.
		return result != 0 ? result : (
			hashCode = (entries != null ? entries.hashCode() : 1)
		);
	}
	
	public final MapStringString fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			// Tag 1 stores the list through immutableCopyOf; other tags are ignored.
			this.entries = immutableCopyOf((List<EntryStringString>) value);
			break;
		default:
			break;
		}
		return this;
	}
	
	public static final int TAG_ENTRIES = 1;
}
