/*
 * Holds ten request fields, two Integers (pageNum, pageSize) and eight Strings, which fillTagValue
 * fills one at a time by tags 1 to 10. The copy constructor shares every reference, since no field
 * is a list or nested message. equals and hashCode walk all ten fields in the same tag order. The
 * hash is cached in the inherited hashCode field on first use, so populate the request before
 * hashing it.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class GroupPassListReq extends Message {

	public static final String DEFAULT_TIMESTATUS = "";
	/**
	 * The fields themselves start null, which is distinct from these boxed zeros.
	 */
	public static final Integer DEFAULT_PAGENUM = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	public static final String DEFAULT_GROUPTYPE = "";
	public static final String DEFAULT_LONGITUDE = "";
	public static final String DEFAULT_LATITUDE = "";
	public static final String DEFAULT_CITYADCODE = "";
	public static final String DEFAULT_DTLOGMONITOR = "";
	public static final String DEFAULT_PARTNERID = "";
	public static final String DEFAULT_EXTINFO = "";

	public static final int TAG_TIMESTATUS = 1;
	public static final int TAG_PAGENUM = 2;
	public static final int TAG_PAGESIZE = 3;
	public static final int TAG_GROUPTYPE = 4;
	public static final int TAG_LONGITUDE = 5;
	public static final int TAG_LATITUDE = 6;
	public static final int TAG_CITYADCODE = 7;
	public static final int TAG_DTLOGMONITOR = 8;
	public static final int TAG_PARTNERID = 9;
	public static final int TAG_EXTINFO = 10;

	public String timeStatus;

	public Integer pageNum;

	public Integer pageSize;

	public String groupType;

	public String longitude;

	public String latitude;

	public String cityAdCode;

	public String dtLogMonitor;
	
	public String partnerId;
	
	public String extInfo;

	public GroupPassListReq() {
		super();
	}

	public GroupPassListReq(GroupPassListReq orig) {
		super();
		// A null orig gives an instance with all ten fields null.
		if (orig != null) {
			this.timeStatus = orig.timeStatus;
			this.pageNum = orig.pageNum;
			this.pageSize = orig.pageSize;
			this.groupType = orig.groupType;
			this.longitude = orig.longitude;
			this.latitude = orig.latitude;
			this.cityAdCode = orig.cityAdCode;
			this.dtLogMonitor = orig.dtLogMonitor;
			this.partnerId = orig.partnerId;
			this.extInfo = orig.extInfo;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof GroupPassListReq)) {
			return false;
		}
		GroupPassListReq o = (GroupPassListReq) obj;
		// Short-circuits on the first unequal field, in tag order; pageNum and pageSize compare as
		// boxed Integers through the inherited helper.
		return equals(timeStatus, o.timeStatus) && equals(pageNum, o.pageNum)
				&& equals(pageSize, o.pageSize)
				&& equals(groupType, o.groupType)
				&& equals(longitude, o.longitude)
				&& equals(latitude, o.latitude)
				&& equals(cityAdCode, o.cityAdCode)
				&& equals(dtLogMonitor, o.dtLogMonitor)
				&& equals(partnerId, o.partnerId)
				&& equals(extInfo, o.extInfo);

	}

	/**
	 * Tags 2 and 3 cast to Integer and the rest to String, so a Long or a numeric String for a
	 * page value throws ClassCastException. Tags outside 1 to 10 are ignored.
	 */
	public final GroupPassListReq fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			timeStatus = (String) value;
			break;
		case 2:
			pageNum = (Integer) value;
			break;
		case 3:
			pageSize = (Integer) value;
			break;
		case 4:
			groupType = (String) value;
			break;
		case 5:
			longitude = (String) value;
			break;
		case 6:
			latitude = (String) value;
			break;
		case 7:
			cityAdCode = (String) value;
			break;
		case 8:
			dtLogMonitor = (String) value;
			break;
		case 9:
			partnerId = (String) value;
			break;
		case 10:
			extInfo = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// With ten rounds of multiplying by 37 the value can overflow int and wrap, which Java int
		// arithmetic allows without error.
		if (result == 0) {
			result = ((timeStatus != null) ? timeStatus.hashCode() : 0);
			result = result * 37
					+ ((pageNum != null) ? pageNum.hashCode() : 0);
			result = result * 37
					+ ((pageSize != null) ? pageSize.hashCode() : 0);
			result = result * 37
					+ ((groupType != null) ? groupType.hashCode() : 0);
			result = result * 37
					+ ((longitude != null) ? longitude.hashCode() : 0);
			result = result * 37
					+ ((latitude != null) ? latitude.hashCode() : 0);
			result = result * 37
					+ ((cityAdCode != null) ? cityAdCode.hashCode() : 0);
			result = result * 37
					+ ((dtLogMonitor != null) ? dtLogMonitor.hashCode() : 0);
			// With only partnerId set to "a", the eight earlier fields leave 0 and partnerId adds
			// 97. extInfo is null, so the result is 97 * 37 = 3589.
			result = result * 37
					+ ((partnerId != null) ? partnerId.hashCode() : 0);
			result = result * 37
					+ ((extInfo != null) ? extInfo.hashCode() : 0);

			hashCode = result;
		}
		return result;
	}
}
