/*
 * Wraps one optional text field as a Wire message; the copy constructor and fillTagValue set it,
 * and equals and hashCode look only at that field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class PublicDesc extends Message {

	public static final String DEFAULT_DESC = "";

	public static final int TAG_DESC = 1;

	/**
	 * 内容
	 */
	public String desc;

	public PublicDesc() {
	}

	public PublicDesc(PublicDesc message) {
		super();
		if (message == null) {
			return;
		}
		this.desc = message.desc;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PublicDesc))
			return false;
		return equals(desc, ((PublicDesc) other).desc);
	}

	/**
	 * Stores a decoded value in the field with the given tag; unknown tags are ignored.
	 */
	public PublicDesc fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_DESC:
			this.desc = (String) value;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public int hashCode() {
		// A zero cache means not yet computed; a null desc also hashes to 0, so that case is
		// recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = desc != null ? desc.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}
}
