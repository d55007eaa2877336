/*
 * Carries five request strings, updateFlag, longitude, latitude, cityAdCode and dtLogMonitor, with
 * even the coordinates held as text. fillTagValue maps tags 1 to 5 onto them in that order, and
 * equals and hashCode walk the same order. Adding a field therefore means updating those three
 * methods and the copy constructor.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class GroupPassInfoReq extends Message {

	public static final String DEFAULT_UPDATEFLAG = "";
	public static final String DEFAULT_LONGITUDE = "";
	public static final String DEFAULT_LATITUDE = "";
	public static final String DEFAULT_CITYADCODE = "";
	public static final String DEFAULT_DTLOGMONITOR = "";

	public static final int TAG_UPDATEFLAG = 1;
	public static final int TAG_LONGITUDE = 2;
	public static final int TAG_LATITUDE = 3;
	public static final int TAG_CITYADCODE = 4;
	public static final int TAG_DTLOGMONITOR = 5;

	public String updateFlag;

	public String longitude;

	public String latitude;

	public String cityAdCode;

	public String dtLogMonitor;

	public GroupPassInfoReq() {
		super();
	}

	/**
	 * Copies field by field; Strings are immutable, so sharing the references is enough.
	 */
	public GroupPassInfoReq(GroupPassInfoReq orig) {
		super();
		if (orig != null) {
			this.updateFlag = orig.updateFlag;
			this.longitude = orig.longitude;
			this.latitude = orig.latitude;
			this.cityAdCode = orig.cityAdCode;
			this.dtLogMonitor = orig.dtLogMonitor;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof GroupPassInfoReq)) {
			return false;
		}
		GroupPassInfoReq o = (GroupPassInfoReq) obj;
		// The && chain stops at the first differing field, checked in tag order.
		return equals(updateFlag, o.updateFlag)
				&& equals(longitude, o.longitude)
				&& equals(latitude, o.latitude)
				&& equals(cityAdCode, o.cityAdCode)
				&& equals(dtLogMonitor, o.dtLogMonitor);

	}

	/**
	 * A value of the wrong type throws ClassCastException, an unmatched tag leaves the object
	 * unchanged, and a null value clears the field.
	 */
	public final GroupPassInfoReq fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			updateFlag = (String) value;
			break;
		case 2:
			longitude = (String) value;
			break;
		case 3:
			latitude = (String) value;
			break;
		case 4:
			cityAdCode = (String) value;
			break;
		case 5:
			dtLogMonitor = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// Each step multiplies by 37 before adding the next field, so order matters. With only
		// longitude set to "a" (hash 97), latitude, cityAdCode and dtLogMonitor each add 0 after a
		// multiply, giving 97 * 37^3 = 4913341.
		if (result == 0) {
			result = ((updateFlag != null) ? updateFlag.hashCode() : 0);
			result = result * 37
					+ ((longitude != null) ? longitude.hashCode() : 0);
			result = result * 37
					+ ((latitude != null) ? latitude.hashCode() : 0);
			result = result * 37
					+ ((cityAdCode != null) ? cityAdCode.hashCode() : 0);
			result = result * 37
					+ ((dtLogMonitor != null) ? dtLogMonitor.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
