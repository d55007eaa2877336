/*
 * Carries a single user id as a Wire message; tag 9 sets it through fillTagValue, and equality and
 * hashing use that one field.
 */
package com.alipay.finbanksvcprod.common.service.gw.request;

import com.squareup.wire.Message;

public final class AdmitReqPB extends Message {
	public static final String DEFAULT_USERID = "";
	// 用户id
	public static final int TAG_USERID = 9;
	public String userId;

	public AdmitReqPB() {
	}

	public AdmitReqPB(AdmitReqPB other) {
		super();
		if (other == null) {
			return;
		}
		userId = other.userId;
	}

	public final AdmitReqPB fillTagValue(final int tag, final Object obj) {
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
		if (!(obj instanceof AdmitReqPB)) {
			return false;
		}
		final AdmitReqPB res = (AdmitReqPB) obj;
		return (equals(userId, res.userId));
	}

	@Override
	public final int hashCode() {
		int code = hashCode;
		if (code == 0) {
			// Caches the user id's hash; with a null id the result is 0, which counts as
			// uncomputed, so it is recomputed on each call.
			hashCode = code = userId == null ? 0 : userId.hashCode();
		}
		return code;
	}

}
