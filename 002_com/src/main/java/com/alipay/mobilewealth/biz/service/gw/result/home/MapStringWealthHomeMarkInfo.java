/*
 * Map from String to WealthHomeMarkInfo encoded as a Wire message holding an entry list;
 * fillTagValue fills it, equals compares the lists, and hashCode caches the list's hash.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringWealthHomeMarkInfo extends Message {
	
	public static final List<? extends EntryStringWealthHomeMarkInfo> DEFAULT_ENTRIES = Collections
			.emptyList();
	
	public MapStringWealthHomeMarkInfo() {
	}
	
	public MapStringWealthHomeMarkInfo(MapStringWealthHomeMarkInfo other) {
		super();
		if (other != null) {
			this.entries = copyOf(other.entries);
		}
	}
	
	public List<EntryStringWealthHomeMarkInfo> entries;
	
	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MapStringWealthHomeMarkInfo))
			return false;
		MapStringWealthHomeMarkInfo that = (MapStringWealthHomeMarkInfo) other;
		return (equals(entries, that.entries));
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		// Null entries hash to 1, which matches List.hashCode of an empty list, so both cache as
		// 1.
		return result != 0 ? result : (
			hashCode = (entries != null ? entries.hashCode() : 1)
		);
	}
	
	public final MapStringWealthHomeMarkInfo fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			// The unchecked generic cast accepts any List; a wrong element type only fails later,
			// when an entry is read as its declared type.
			this.entries = immutableCopyOf((List<EntryStringWealthHomeMarkInfo>) value);
			break;
		default:
			break;
		}
		return this;
	}
	
	public static final int TAG_ENTRIES = 1;
}
