/*
 * Request payload naming a user, a booth and a content id, all strings set by tags 9 to 11 through
 * fillTagValue. All three fields take part in equals and in the cached hash, in declaration order.
 */
package com.alipay.finbanksvcprod.common.service.gw.request;

import com.squareup.wire.Message;

/**疲劳度请求参数
 */
public final class FatigueReqPB extends Message {
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_BOOTHID = "";
	public static final String DEFAULT_CONTENTID = "";
	// 用户id
	public static final int TAG_USERID = 9;
	public static final int TAG_BOOTHID = 10;
	public static final int TAG_CONTENTID = 11;
	public String userId;
	public String boothId;
	public String contentId;

	public FatigueReqPB() {
	}

	public FatigueReqPB(FatigueReqPB other) {
		super();
		if (other == null) {
			return;
		}
		userId = other.userId;
		boothId = other.boothId;
		contentId = other.contentId;
	}

	/**
	 * Returns this so tag values can be chained; an unrecognized tag leaves every field unchanged.
	 */
	public final FatigueReqPB fillTagValue(final int tag, final Object obj) {
		switch (tag) {
		case TAG_USERID:
			userId = (String) obj;
			break;
		case TAG_BOOTHID:
			boothId = (String) obj;
			break;
		case TAG_CONTENTID:
			contentId = (String) obj;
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
		if (!(obj instanceof FatigueReqPB)) {
			return false;
		}
		final FatigueReqPB res = (FatigueReqPB) obj;
		return ((equals(userId, res.userId)) && (equals(boothId, res.boothId)) && (equals(
				contentId, res.contentId)));
	}

	@Override
	public final int hashCode() {
		int code = hashCode;
		if (code == 0) {
			code = userId == null ? 0 : userId.hashCode();
			code = code * 37 + (boothId == null ? 0 : boothId.hashCode());
			code = code * 37 + (contentId == null ? 0 : contentId.hashCode());
			// The hash is stored only here, so later fillTagValue calls do not refresh it; set
			// contentId and the other fields before the message is hashed.
			this.hashCode = code;
		}
		return code;
	}

}
