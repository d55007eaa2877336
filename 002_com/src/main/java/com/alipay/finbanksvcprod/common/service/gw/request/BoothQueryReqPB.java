/*
 * Request payload of three string fields: user id, booth id and source flag, each set by its tag 9
 * to 11 through fillTagValue. equals compares the three fields and hashCode combines them in the
 * same order. The hash is cached after its first nonzero computation.
 */
package com.alipay.finbanksvcprod.common.service.gw.request;

import com.squareup.wire.Message;

/**展台请求参数
 */
public final class BoothQueryReqPB extends Message {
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

	public BoothQueryReqPB() {
	}

	/**
	 * Copies the three references; a null other leaves all three fields null.
	 */
	public BoothQueryReqPB(BoothQueryReqPB other) {
		super();
		if (other == null) {
			return;
		}
		userId = other.userId;
		boothId = other.boothId;
		sourceFrom = other.sourceFrom;
	}

	public final BoothQueryReqPB fillTagValue(final int tag, final Object obj) {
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
		if (!(obj instanceof BoothQueryReqPB)) {
			return false;
		}
		final BoothQueryReqPB res = (BoothQueryReqPB) obj;
		return ((equals(userId, res.userId)) && (equals(boothId, res.boothId))
				&& (equals(sourceFrom, res.sourceFrom)));
	}

	@Override
	public final int hashCode() {
		int code = hashCode;
		if (code == 0) {
			// Worked example: userId "a" (hash 97) with the other two fields null gives 97, then
			// 97*37 = 3589, then 3589*37 = 132793.
			code = userId == null ? 0 : userId.hashCode();
			code = code * 37 + (boothId == null ? 0 : boothId.hashCode());
			code = code * 37 + (sourceFrom == null ? 0 : sourceFrom.hashCode());
			hashCode = code;
		}
		return code;
	}

}
