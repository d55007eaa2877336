/*
 * Holds a recommendation reply as a Wire message: a list of account entries plus a success flag, a
 * numeric result code and a message. Fields are set by the copy constructor or by tag through
 * fillTagValue, and equals and a cached hashCode read all four.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RecommendResult extends Message {

	public static final List DEFAULT_PUBLICACCOUNTINFOS = Collections.emptyList();
	public static final Boolean DEFAULT_SUCCESS = false;
	/**
	 * DEFAULT_RESULTCODE is 200 and DEFAULT_SUCCESS is false, but the no-argument constructor
	 * assigns neither, so its fields start null.
	 */
	public static final Integer DEFAULT_RESULTCODE = 200;
	public static final String DEFAULT_RESULTMSG = "";

	public static final int TAG_PUBLICACCOUNTINFOS = 1;
	public static final int TAG_SUCCESS = 2;
	public static final int TAG_RESULTCODE = 3;
	public static final int TAG_RESULTMSG = 4;

	public List publicAccountInfos;

	public Boolean success;

	public Integer resultCode;

	public String resultMsg;

	public RecommendResult() {
	}

	public RecommendResult(RecommendResult message) {
		super();
		if (message == null) {
			return;
		}
		this.publicAccountInfos = copyOf(message.publicAccountInfos);
		this.success = message.success;
		this.resultCode = message.resultCode;
		this.resultMsg = message.resultMsg;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof RecommendResult))
			return false;
		RecommendResult o = (RecommendResult) other;
		return equals(publicAccountInfos, o.publicAccountInfos) && equals(success, o.success)
				&& equals(resultCode, o.resultCode) && equals(resultMsg, o.resultMsg);
	}

	/**
	 * Stores a decoded value in the field with the given tag; unknown tags are ignored.
	 */
	public RecommendResult fillTagValue(int tag, Object value) {
		// Each cast must match its field: tag 2 needs a Boolean and tag 3 an Integer, or a
		// ClassCastException is thrown; the list at tag 1 goes through immutableCopyOf.
		switch (tag) {
		case TAG_PUBLICACCOUNTINFOS:
			this.publicAccountInfos = immutableCopyOf((List) value);
			break;
		case TAG_SUCCESS:
			this.success = (Boolean) value;
			break;
		case TAG_RESULTCODE:
			this.resultCode = (Integer) value;
			break;
		case TAG_RESULTMSG:
			this.resultMsg = (String) value;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The list term comes first and is 1 when null; with every field null the total is
			// 1*37*37*37 = 50653.
			result = publicAccountInfos != null ? publicAccountInfos.hashCode() : 1;
			result = result * 37 + (success != null ? success.hashCode() : 0);
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
