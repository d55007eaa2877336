/*
 * Request payload holding only a user id; the field is filled by tag through fillTagValue, and
 * equality and the hash depend on userId alone.
 */
package com.alipay.finbanksvcprod.common.service.gw.request;

import com.squareup.wire.Message;

/** 银行列表查询请求参数
 */
public final class BankListQueryReqPB extends Message {
	public static final String DEFAULT_USERID = "";
	// 用户id
	public static final int TAG_USERID = 9;
	public String userId;

	public BankListQueryReqPB() {
	}

	/**
	 * A null other leaves userId null.
	 */
	public BankListQueryReqPB(BankListQueryReqPB other) {
		super();
		if (other == null) {
			return;
		}
		userId = other.userId;
	}

	/**
	 * Tag 9 stores obj as the user id and returns this; any other tag is ignored, and a non-String
	 * obj throws ClassCastException.
	 */
	public final BankListQueryReqPB fillTagValue(final int tag, final Object obj) {
		switch (tag) {
		case TAG_USERID:
			userId = (String) obj;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof BankListQueryReqPB)) {
			return false;
		}
		final BankListQueryReqPB res = (BankListQueryReqPB) obj;
		return (equals(userId, res.userId));
	}

	@Override
	public final int hashCode() {
		int code = hashCode;
		if (code == 0) {
			hashCode = code = userId == null ? 0 : userId.hashCode();
		}
		return code;
	}

}
