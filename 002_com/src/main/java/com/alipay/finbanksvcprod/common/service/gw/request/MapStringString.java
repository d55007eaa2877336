/*
 * Wraps a raw, untyped list of entries under tag 1 as a Wire message; equality and hashing defer
 * to the list itself.
 */
package com.alipay.finbanksvcprod.common.service.gw.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
	public static final List DEFAULT_ENTRIES = Collections.emptyList();
	public static final int TAG_ENTRIES = 1;
	public List entries;

	public MapStringString() {
	}

	public MapStringString(final MapStringString other) {
		super();
		if (other == null)
			return;
		// Uses the inherited copyOf helper, whereas fillTagValue goes through immutableCopyOf.
		entries = copyOf(other.entries);
	}

	public final MapStringString fillTagValue(final int tag, final Object obj) {
		switch (tag) {
		case TAG_ENTRIES:
			entries = immutableCopyOf((List) obj);
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MapStringString))
			return false;
		final MapStringString res = (MapStringString) obj;
		return equals(entries, res.entries);
	}

	@Override
	public final int hashCode() {
		final int code = hashCode;
		if (code != 0)
			return code;
		// A null list hashes to 1, the same value an empty list gives under List.hashCode, so both
		// cases are cached as nonzero.
		return hashCode = entries != null ? entries.hashCode() : 1;
	}
}
