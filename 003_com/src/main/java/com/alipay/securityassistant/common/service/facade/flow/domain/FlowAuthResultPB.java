/*
 * Defines the Wire protocol result message for a flow authorization: a URL, a nullable success
 * flag, and an error code and message. Copying, tag-based filling, equality and hashing each cover
 * exactly these four fields.
 */
package com.alipay.securityassistant.common.service.facade.flow.domain;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * @Description: flow auth result
 */
public final class FlowAuthResultPB extends Message {

	public static final String DEFAULT_URL = "";
	/**
	 * Boxed false, the value an unset success field stands for.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_ERRORCODE = "";
	public static final String DEFAULT_ERRORMSG = "";

	public static final int TAG_URL = 1;
	public static final int TAG_SUCCESS = 2;
	public static final int TAG_ERRORCODE = 3;
	public static final int TAG_ERRORMSG = 4;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String url;

	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public Boolean success;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String errorCode;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String errorMsg;

	public FlowAuthResultPB() {
		super();
	}

	/**
	 * A null source leaves all four fields null.
	 */
	public FlowAuthResultPB(FlowAuthResultPB other) {
		super();
		if (other == null) {
			return;
		}
		url = other.url;
		success = other.success;
		errorCode = other.errorCode;
		errorMsg = other.errorMsg;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FlowAuthResultPB)) {
			return false;
		}
		FlowAuthResultPB other = (FlowAuthResultPB) obj;
		return equals(url, other.url)
				&& equals(success, other.success)
				&& equals(errorCode, other.errorCode)
				&& equals(errorMsg, other.errorMsg);
	}

	/**
	 * Stores the value for the matching tag; tag 2 expects a Boolean and the others a String, and
	 * any other tag is ignored.
	 */
	public FlowAuthResultPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_URL:
			this.url = (String) value;
			break;
		case TAG_SUCCESS:
			this.success = (Boolean) value;
			break;
		case TAG_ERRORCODE:
			this.errorCode = (String) value;
			break;
		case TAG_ERRORMSG:
			this.errorMsg = (String) value;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public int hashCode() {
		// Example: url "", success true and the rest null gives 0, then 1231, then 45547, then
		// 1685239, which is cached for later calls.
		int result = hashCode;
		if (result == 0) {
			result = url != null ? url.hashCode() : 0;
			result = result * 37 + (success != null ? success.hashCode() : 0);
			result = result * 37 + (errorCode != null ? errorCode.hashCode() : 0);
			result = result * 37 + (errorMsg != null ? errorMsg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
