package com.alipay.mobilesecurity.common.service.model;

import com.squareup.wire.Message;

/**
 * Common result of the mobile security RPC calls in protobuf form, with the fields of
 * MobileSecurityResult: whether the call succeeded, the server's result code and the message to
 * show.
 */
public final class MobileSecurityResultPB extends Message {

	public static final int		TAG_SUCCESS		= 1;
	public static final int		TAG_RESULTCODE	= 2;
	public static final int		TAG_MESSAGE		= 3;

	public Boolean				success;

	public String				resultCode;

	public String				message;

	public MobileSecurityResultPB() {
	}

	public MobileSecurityResultPB(MobileSecurityResultPB message) {
		super();
		if (message == null) return;
		this.success = message.success;
		this.resultCode = message.resultCode;
		this.message = message.message;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MobileSecurityResultPB)) {
			return false;
		}
		MobileSecurityResultPB o = (MobileSecurityResultPB)other;
		return (equals(success, o.success)) && (equals(resultCode, o.resultCode))
			&& (equals(message, o.message));
	}

	public final MobileSecurityResultPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_SUCCESS:
				this.success = (Boolean) value;
				break;
			case TAG_RESULTCODE:
				this.resultCode = (String) value;
				break;
			case TAG_MESSAGE:
				this.message = (String) value;
				break;
			default:
				break;
		}
		return this;
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = success != null ? success.hashCode() : 0;
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (message != null ? message.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
