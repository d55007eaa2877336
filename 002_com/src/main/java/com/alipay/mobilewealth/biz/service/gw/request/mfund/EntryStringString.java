/*
 * Wire message holding one string key and one string value, with null-safe equality over both and
 * a cached hash.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {

	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";

	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

	public EntryStringString() {
		super();
	}

	public EntryStringString(EntryStringString builder) {
		super();
		if (builder != null) {
			this.key = builder.key;
			this.value = builder.value;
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
		EntryStringString o = (EntryStringString) other;
		return equals(key, o.key) && equals(value, o.value);
	}

	public final EntryStringString fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_KEY:
			this.key = (String) value;
			break;
		case TAG_VALUE:
			this.value = (String) value;
			break;
		// Unknown tags are ignored and the method still returns this; a value that is not a String
		// throws ClassCastException.
		default:
			break;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// Zero marks the cache as unset, so a hash that is itself 0 is computed again on each
		// call.
		if (result == 0) {
			result = key != null ? key.hashCode() : 0;
			// Example: key "a" with a null value gives 97*37+0 = 3589.
			result = result * 37 + (value != null ? value.hashCode() : 0);

			hashCode = result;
		}
		return result;
	}
}
