/*
 * Wire request with string fields apdid, multiLoginStatus, verifyAuth and utdid. Here the status
 * is a plain String, unlike the MultiLoginStatusEnumPB used in MultiLoginInfoPB. It uses the same
 * copy, fillTagValue, equals and cached hashCode pattern as the other messages.
 */
package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.Message;

/**
 * 多设备登录-更新多设备登录状态
 */
public final class MultiLoginUpdatePbReqPB extends Message {

	/**
	 * All four defaults are never applied by this class, so fields that are never set remain null.
	 */
	public static final String	DEFAULT_APDID			= "";
	public static final String	DEFAULT_MULTILOGINSTATUS	= "";
	public static final String	DEFAULT_VERIFYAUTH		= "";
	public static final String	DEFAULT_UTDID			= "";
	/**
	 * Tags 1 to 4 choose the field in fillTagValue. These numbers are separate from
	 * MultiLoginInfoPB's, where apdid is tag 2 rather than 1.
	 */
	public static final int		TAG_APDID				= 1;
	public static final int		TAG_MULTILOGINSTATUS	= 2;
	public static final int		TAG_VERIFYAUTH			= 3;
	public static final int		TAG_UTDID				= 4;

	/**
	 * 设备ID
	 */
	public String				apdid;

	/**
	 * 多设备状态
	 */
	public String				multiLoginStatus;

	/**
	 * 校验信息
	 */
	public String				verifyAuth;

	public String				utdid;

	public MultiLoginUpdatePbReqPB() {
	}

	public MultiLoginUpdatePbReqPB(MultiLoginUpdatePbReqPB message) {
		super();
		// A null source gives an instance with every field null; otherwise each string reference
		// is copied.
		if (message == null) return;
		this.apdid = message.apdid;
		this.multiLoginStatus = message.multiLoginStatus;
		this.verifyAuth = message.verifyAuth;
		this.utdid = message.utdid;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MultiLoginUpdatePbReqPB)) {
			return false;
		}
		MultiLoginUpdatePbReqPB o = (MultiLoginUpdatePbReqPB)other;
		return (equals(apdid, o.apdid)) && (equals(multiLoginStatus, o.multiLoginStatus))
			&& (equals(verifyAuth, o.verifyAuth)) && (equals(utdid, o.utdid));
	}

	/**
	 * Every tag casts to String, so passing a MultiLoginStatusEnumPB for the status tag throws
	 * ClassCastException; unknown tags are ignored.
	 */
	public final MultiLoginUpdatePbReqPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_APDID:
				this.apdid = (String) value;
				break;
			case TAG_MULTILOGINSTATUS:
				this.multiLoginStatus = (String) value;
				break;
			case TAG_VERIFYAUTH:
				this.verifyAuth = (String) value;
				break;
			case TAG_UTDID:
				this.utdid = (String) value;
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
			// The four fields are combined in the order they are declared, with multiplier 37 and
			// null counting as 0. With only apdid set, whose hash is a, the result is a*37*37*37,
			// wrapping on int overflow.
			result = apdid != null ? apdid.hashCode() : 0;
			result = result * 37 + (multiLoginStatus != null ? multiLoginStatus.hashCode() : 0);
			result = result * 37 + (verifyAuth != null ? verifyAuth.hashCode() : 0);
			result = result * 37 + (utdid != null ? utdid.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
