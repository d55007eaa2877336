/*
 * Holds a request as a Wire message, with a passId string at tag 1 and an isShare Boolean at tag
 * 2. It has a copy constructor, a tag-based setter, field-wise equals and a cached hashCode.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PassShareReq extends Message {
	public static final String DEFAULT_PASSID = "";

	public static final Boolean DEFAULT_ISSHARE = Boolean.valueOf(false);

	public static final int TAG_PASSID = 1;

	public static final int TAG_ISSHARE = 2;

	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public Boolean isShare;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String passId;

	public PassShareReq() {
	}

	public PassShareReq(PassShareReq source) {
		super();
		if (source == null)
			return;
		this.passId = source.passId;
		this.isShare = source.isShare;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PassShareReq))
			return false;
		PassShareReq that = (PassShareReq) other;
		if (!equals(this.passId, that.passId))
			return false;
		if (!equals(this.isShare, that.isShare))
			return false;
		return true;
	}

	/**
	 * Tag 1 takes a String and tag 2 takes a Boolean, and a mismatched type throws
	 * ClassCastException. Other tags are ignored.
	 */
	public final PassShareReq fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.passId = ((String) value);
			break;
		case 2:
			this.isShare = ((Boolean) value);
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
			// passId is scaled once by 37 before isShare is added. For example, passId null and
			// isShare true give 0 × 37 + 1231 = 1231, while isShare false gives 1237.
			int afterPassId = passIdHash * 37;
			Boolean isShareValue = this.isShare;
			int isShareHash = 0;
			if (isShareValue != null)
				isShareHash = this.isShare.hashCode();
			result = afterPassId + isShareHash;
			this.hashCode = result;
		}
		return result;
	}
}
