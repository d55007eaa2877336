/*
 * Wraps a single optional passId string at tag 1 as a Wire message, with a copy constructor, a
 * tag-based setter, and equals and hashCode based on that one field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PassShareCancelReq extends Message {
	public static final String DEFAULT_PASSID = "";

	public static final int TAG_PASSID = 1;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String passId;

	public PassShareCancelReq() {
	}

	public PassShareCancelReq(PassShareCancelReq source) {
		super();
		if (source == null)
			return;
		this.passId = source.passId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PassShareCancelReq))
			return false;
		return equals(this.passId, ((PassShareCancelReq) other).passId);
	}

	/**
	 * Tag 1 sets passId through a String cast. Any other tag is ignored, and this is returned
	 * either way.
	 */
	public final PassShareCancelReq fillTagValue(int tag,
			Object value) {
		switch (tag) {
		case 1:
			this.passId = ((String) value);
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			String passIdValue = this.passId;
			int passIdHash = 0;
			if (passIdValue != null)
				passIdHash = this.passId.hashCode();
			// With one field the hash is just the hash of passId. A null passId gives 0, which is
			// never taken from the cache and is recomputed on each call.
			result = passIdHash;
			this.hashCode = result;
		}
		return result;
	}
}
