/*
 * Wire request that carries only apdidToken and follows the same copy constructor, fillTagValue,
 * equals and cached hashCode pattern as the other messages here.
 */
package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.Message;

/**
 * 多设备登录-设备列表查询请求
 */
public final class MultiLoginListQueryReqPB extends Message {

	public static final String	DEFAULT_APDIDTOKEN	= "";
	public static final int		TAG_APDIDTOKEN		= 1;

	/**
	 * 设备token
	 */
	public String				apdidToken;

	public MultiLoginListQueryReqPB() {
	}

	public MultiLoginListQueryReqPB(MultiLoginListQueryReqPB message) {
		super();
		// A null source gives an instance whose apdidToken stays null.
		if (message == null) return;
		this.apdidToken = message.apdidToken;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MultiLoginListQueryReqPB)) {
			return false;
		}
		MultiLoginListQueryReqPB o = (MultiLoginListQueryReqPB)other;
		return equals(apdidToken, o.apdidToken);
	}

	/**
	 * Only tag 1 is handled; any other tag is ignored and the instance is returned unchanged.
	 */
	public final MultiLoginListQueryReqPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_APDIDTOKEN:
				this.apdidToken = (String) value;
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
			// The hash is the token's hash, or 0 when the token is null; in that case nothing
			// useful is cached and the hash is computed again on the next call.
			result = apdidToken != null ? apdidToken.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}
}
