/*
 * Map from String to WealthHomeMarkInfoPB as a Wire message carrying a list of entries; it is
 * filled by tag 1 and compared and hashed through that list alone.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringWealthHomeMarkInfoPB extends Message {
	
	/**
	 * Empty immutable list from Collections.emptyList().
	 */
	public static final List<EntryStringWealthHomeMarkInfoPB> DEFAULT_ENTRIES = Collections.emptyList();
	
	public MapStringWealthHomeMarkInfoPB() {
	}
	
	public MapStringWealthHomeMarkInfoPB(MapStringWealthHomeMarkInfoPB other) {
		super();
		// A null other leaves entries null rather than empty.
		if (other != null) {
			this.entries = copyOf(other.entries);
		}
	}
	
	public List<EntryStringWealthHomeMarkInfoPB> entries;
	
	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MapStringWealthHomeMarkInfoPB))
			return false;
		MapStringWealthHomeMarkInfoPB that = (MapStringWealthHomeMarkInfoPB) other;
		return (equals(entries, that.entries));
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		// The hash equals entries.hashCode(), or 1 when the list is null; a list whose hash is 0
		// is recomputed on every call.
		return result != 0 ? result : (
			hashCode = (entries != null ? entries.hashCode() : 1)
		);
	}
	
	public final MapStringWealthHomeMarkInfoPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.entries = immutableCopyOf((List<EntryStringWealthHomeMarkInfoPB>) value);
			break;
		default:
			break;
		}
		return this;
	}
	
	public static final int TAG_ENTRIES = 1;
}
