/*
 * Models one string-to-string pair as a Wire message. Fields are set by tag through fillTagValue,
 * compared field by field in equals, and hashed once into the hashCode field inherited from
 * Message.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.squareup.wire.Message;

public final class EntryStringString extends Message {

	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";

	/**
	 * These tag numbers must match the case labels in fillTagValue; any other tag is ignored
	 * there.
	 */
	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

	public String key;
	public String value;

	public EntryStringString() {
	}

	public EntryStringString(EntryStringString other) {
		super();
		if (other != null) {
			this.key = other.key;
			this.value = other.value;
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof EntryStringString))
			return false;
		EntryStringString oEntryStringString = (EntryStringString) o;
		return equals(key, oEntryStringString.key)
				&& equals(value, oEntryStringString.value);
	}

	public final EntryStringString fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.key = ((String) value);
			break;
		case 2:
			this.value = ((String) value);
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int i = this.hashCode;
		if (i == 0) {
			// For example, key "a" (97) and value "b" (98) give 97*37+98 = 3687. A result of 0 is
			// never treated as cached, so it is recomputed on every call.
			i = (this.key != null ? this.key.hashCode() : 0) * 37
					+ (this.value != null ? this.value.hashCode() : 0);
			this.hashCode = i;
		}
		return i;
	}
}
