/*
 * Wire protobuf message holding a success flag, an Integer result code, a description string and a
 * list of chat messages, all public and null at first. fillTagValue sets one field per tag number,
 * the copy constructor copies another instance, and equals and hashCode both cover all four
 * fields, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PullSessionChatResult extends Message {
	public static final int TAG_SUCCESS = 1;

	public static final int TAG_RESULTCODE = 2;

	public static final int TAG_RESULTDESC = 3;

	public static final int TAG_CHATMESSAGE = 4;

	/**
	 * Defaults paired with the tags above; the fields below are never set from them here and stay
	 * null until assigned.
	 */
	public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

	public static final Integer DEFAULT_RESULTCODE = 0;

	public static final String DEFAULT_RESULTDESC = "";

	public static final List DEFAULT_CHATMESSAGE = Collections.emptyList();

	public Boolean success;

	public Integer resultCode;

	public String resultDesc;

	public List chatMessage;

	public PullSessionChatResult() {
	}

	/**
	 * A null source leaves every field null; chatMessage goes through the base class's copyOf
	 * while the other three references are assigned directly.
	 */
	public PullSessionChatResult(PullSessionChatResult message) {
		super();
		if (message == null) {
			return;
		}
		this.success = message.success;
		this.resultCode = message.resultCode;
		this.resultDesc = message.resultDesc;
		this.chatMessage = copyOf(message.chatMessage);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof PullSessionChatResult)) {
			return false;
		}
		PullSessionChatResult o = (PullSessionChatResult) object;
		return equals(this.success, o.success) && equals(this.resultCode, o.resultCode)
				&& equals(this.resultDesc, o.resultDesc) && equals(this.chatMessage, o.chatMessage);
	}

	/** Sets the field identified by its protobuf tag. */
	public final PullSessionChatResult fillTagValue(int tag, Object value) {
		// Each value is cast to its field's type, so a wrongly typed value throws
		// ClassCastException; an unknown tag is ignored and this is still returned.
		switch (tag) {
			case TAG_SUCCESS:
				this.success = (Boolean) value;
				break;
			case TAG_RESULTCODE:
				this.resultCode = (Integer) value;
				break;
			case TAG_RESULTDESC:
				this.resultDesc = (String) value;
				break;
			case TAG_CHATMESSAGE:
				this.chatMessage = immutableCopyOf((List) value);
				break;
			default:
				break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		// Zero means not cached yet. With all fields null the fold gives 0, 0, 0, then 0*37+1 = 1;
		// an empty list also hashes to 1, so null and empty chatMessage hash alike.
		int result = this.hashCode;
		if (result == 0) {
			result = this.success != null ? this.success.hashCode() : 0;
			result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
			result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
			result = result * 37 + (this.chatMessage != null ? this.chatMessage.hashCode() : 1);
			this.hashCode = result;
		}
		return result;
	}
}
