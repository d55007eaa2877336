/*
 * Request payload for a range query: user id, start and end as Long values, booth id and source
 * flag, filled by tags 9 to 13 through fillTagValue. The Long fields stay null until set, so
 * readers see null rather than the 0L defaults. equals and hashCode cover all five fields in
 * declaration order, and the hash is cached once it is nonzero.
 */
package com.alipay.finbanksvcprod.common.service.gw.request;

import com.squareup.wire.Message;

/**请求参数
 */
public final class CalendarQueryReqPB extends Message {
	public static final String DEFAULT_USERID = "";
	public static final Long DEFAULT_STARTDATE = 0L;
	public static final Long DEFAULT_ENDDATE = 0L;
	public static final String DEFAULT_BOOTHID = "";
	public static final String DEFAULT_SOURCEFROM = "";
	// 用户id
	public static final int TAG_USERID = 9;
	// 查询日历开始时间
	public static final int TAG_STARTDATE = 10;
	// 查询日历结束时间
	public static final int TAG_ENDDATE = 11;
	// 展台id
	public static final int TAG_BOOTHID = 12;
	// 区分标识
	public static final int TAG_SOURCEFROM = 13;
	public String userId;
	public Long startDate;
	public Long endDate;
	public String boothId;
	public String sourceFrom;

	public CalendarQueryReqPB() {
	}

	public CalendarQueryReqPB(CalendarQueryReqPB other) {
		super();
		if (other == null) {
			return;
		}
		userId = other.userId;
		startDate = other.startDate;
		endDate = other.endDate;
		boothId = other.boothId;
		sourceFrom = other.sourceFrom;
	}

	public final CalendarQueryReqPB fillTagValue(final int tag,
			final Object obj) {
		switch (tag) {
		case TAG_USERID:
			userId = (String) obj;
			break;
		case TAG_STARTDATE:
			// A value that is not a Long, such as an Integer, throws ClassCastException here, so
			// values for tags 10 and 11 must already be boxed as Long.
			startDate = (Long) obj;
			break;
		case TAG_ENDDATE:
			endDate = (Long) obj;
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
		if (!(obj instanceof CalendarQueryReqPB)) {
			return false;
		}
		final CalendarQueryReqPB res = (CalendarQueryReqPB) obj;
		return ((equals(userId, res.userId))
				&& (equals(startDate, res.startDate))
				&& (equals(endDate, res.endDate)) && (equals(boothId,
				res.boothId)) && (equals(sourceFrom, res.sourceFrom)));
	}

	@Override
	public final int hashCode() {
		int code = hashCode;
		if (code == 0) {
			code = userId == null ? 0 : userId.hashCode();
			// Long.hashCode folds the high and low 32 bits together; with only startDate = 5 set,
			// the sum runs 0, 5, 185, 6845, 253265.
			code = code * 37 + (startDate == null ? 0 : startDate.hashCode());
			code = code * 37 + (endDate == null ? 0 : endDate.hashCode());
			code = code * 37 + (boothId == null ? 0 : boothId.hashCode());
			code = code * 37 + (sourceFrom == null ? 0 : sourceFrom.hashCode());
			hashCode = code;
		}
		return code;
	}

}
