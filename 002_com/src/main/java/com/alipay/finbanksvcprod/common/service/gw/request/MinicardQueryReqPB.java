/*
 * Request payload of user id, booth id and source flag, set by tags 9 to 11 through fillTagValue
 * and copied field by field by the copy constructor. equals and the cached hashCode read the three
 * fields in the same order, so equal instances get equal hashes.
 */
package com.alipay.finbanksvcprod.common.service.gw.request;

import com.squareup.wire.Message;

/**卡片请求参数
 */
public final class MinicardQueryReqPB extends Message {
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_BOOTHID = "";
	public static final String DEFAULT_SOURCEFROM = "";
	// 用户id
	public static final int TAG_USERID = 9;
	// 展台id
	public static final int TAG_BOOTHID = 10;
	// 区分标识
	public static final int TAG_SOURCEFROM = 11;
	public String userId;
	public String boothId;
	public String sourceFrom;

	public MinicardQueryReqPB() {
	}

	public MinicardQueryReqPB(MinicardQueryReqPB other) {
		super();
		if (other == null) {
			return;
		}
		userId = other.userId;
		boothId = other.boothId;
		sourceFrom = other.sourceFrom;
	}

	/**
	 * A null obj clears the matching field; any tag outside 9 to 11 is ignored and the call still
	 * returns this.
	 */
	public final MinicardQueryReqPB fillTagValue(final int tag, final Object obj) {
		switch (tag) {
		case TAG_USERID:
			userId = (String) obj;
			break;
		case TAG_BOOTHID:
			boothId = (String) obj;
			break;
		case TAG_SOURCEFROM:
			sourceFrom = (String) obj;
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
		if (!(obj instanceof MinicardQueryReqPB)) {
			return false;
		}
		final MinicardQueryReqPB res = (MinicardQueryReqPB) obj;
		return ((equals(userId, res.userId)) && (equals(boothId, res.boothId)) && (equals(
				sourceFrom, res.sourceFrom)));
	}

	@Override
	public final int hashCode() {
		int code = hashCode;
		if (code == 0) {
			// With all three fields null the sum is 0, which reads as uncomputed, so it is rebuilt
			// on each call.
			code = userId == null ? 0 : userId.hashCode();
			code = code * 37 + (boothId == null ? 0 : boothId.hashCode());
			code = code * 37 + (sourceFrom == null ? 0 : sourceFrom.hashCode());
			this.hashCode = code;
		}
		return code;
	}

}
