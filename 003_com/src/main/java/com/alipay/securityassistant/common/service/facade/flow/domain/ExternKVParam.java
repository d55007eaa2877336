/*
 * Holds one string key-value pair as a Wire protocol message, the element type of the request's
 * repeated parameter list. Both fields are public and may be null, and equality and hashing handle
 * null the same way for each.
 */
package com.alipay.securityassistant.common.service.facade.flow.domain;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * @Description: extend pair
 */
public final class ExternKVParam extends Message {

	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";

	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String key;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String value;

	public ExternKVParam() {
		super();
	}

	public ExternKVParam(ExternKVParam other) {
		super();
		if (other == null) {
			return;
		}
		key = other.key;
		value = other.value;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof ExternKVParam)) {
			return false;
		}
		ExternKVParam other = (ExternKVParam) obj;
		return equals(key, other.key) && equals(value, other.value);
	}

	/**
	 * Sets the field whose proto tag matches; unknown tags are ignored and a non-String value
	 * throws ClassCastException.
	 */
	public ExternKVParam fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_KEY:
			this.key = (String) value;
			break;
		case TAG_VALUE:
			this.value = (String) value;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public int hashCode() {
		// Reuses the hash cached in the inherited field; a result of 0, as with both fields null,
		// is recomputed on every call. Key "a" with a null value gives 97 * 37 = 3589.
		int result = hashCode;
		if (result == 0) {
			result = key != null ? key.hashCode() : 0;
			result = result * 37 + (value != null ? value.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
