/*
 * Carries a home page request as a Wire protobuf message with a city code, a country code, a
 * longitude and a latitude, each nullable and bound to a wire tag. fillTagValue sets one field by
 * its tag, and equals and hashCode cover all four fields. hashCode is cached in the inherited
 * hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class HomePageRequestPB extends Message {

	public static final String DEFAULT_CITYCODE = "";
	public static final String DEFAULT_COUNTRYCODE = "";
	/**
	 * A default of 0.0 is also a valid coordinate, so a null field is the only way the message
	 * itself shows a coordinate as unset.
	 */
	public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
	public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);

	public static final int TAG_CITYCODE = 1;
	public static final int TAG_COUNTRYCODE = 2;
	public static final int TAG_LONGITUDE = 3;
	public static final int TAG_LATITUDE = 4;

	/** 城市编码 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String cityCode;

	/** 国家地区码 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String countryCode;

	/** 经度 */
	@ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
	public Double longitude;

	/** 纬度 */
	@ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
	public Double latitude;

	public HomePageRequestPB() {

	}

	public HomePageRequestPB(HomePageRequestPB other) {
		super();
		if (other == null)
			return;
		this.cityCode = other.cityCode;
		this.countryCode = other.countryCode;
		this.longitude = other.longitude;
		this.latitude = other.latitude;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HomePageRequestPB))
			return false;
		HomePageRequestPB o = (HomePageRequestPB) other;
		return (equals(this.cityCode, o.cityCode))
				&& (equals(this.countryCode, o.countryCode))
				&& (equals(this.longitude, o.longitude))
				&& (equals(this.latitude, o.latitude));
	}

	public final HomePageRequestPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			this.cityCode = (String) value;
			break;
		case 2:
			this.countryCode = (String) value;
			break;
		// The cast needs a Double: an Integer or Float value throws ClassCastException instead of
		// being converted.
		case 3:
			this.longitude = (Double) value;
			break;
		case 4:
			this.latitude = (Double) value;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = this.cityCode != null ? this.cityCode.hashCode() : 0;
			result = result * 37
					+ (this.countryCode != null ? this.countryCode.hashCode()
							: 0);
			// Double.hashCode hashes the bit pattern, so a longitude of 0.0 adds 0 while -0.0 adds
			// a nonzero term. A request with every field null hashes to 0, so the cache treats it
			// as not computed and recomputes it on each call.
			result = result * 37
					+ (this.longitude != null ? this.longitude.hashCode() : 0);
			result = result * 37
					+ (this.latitude != null ? this.latitude.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
