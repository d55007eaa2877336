/*
 * Represents a string-to-string map as a message that holds one raw list of entries under tag 1.
 * It is the type of externalData in the result classes beside it. equals and hashCode depend only
 * on that list.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
	public static final int TAG_ENTRIES = 1;

	public List entries;

	public static final List DEFAULT_ENTRIES = Collections.emptyList();

	public MapStringString() {
	}


	public MapStringString(MapStringString original) {
		super();
		if (original == null) {
			return;
		}
		this.entries = copyOf(original.entries);
	}


	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof MapStringString)) {
			return false;
		}
		MapStringString other = (MapStringString) o;

		return equals(this.entries, other.entries);
	}


	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With entries null the hash is 1, so a freshly built instance still caches a nonzero
			// value.
			result = entries != null ? entries.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}


	public final MapStringString fillTagValue(int tag, Object value) {
		switch (tag) {
			case 1: {
				entries = immutableCopyOf((List) value);
				break;
			}
		}
		return this;
	}
}
