/*
 * Wire message carrying a location: latitude and longitude as boxed doubles, an area code string,
 * and an acquisition time as a boxed long, each numbered by a TAG_ constant. Fields are set one at
 * a time through fillTagValue or copied from another instance. equals and hashCode cover all four
 * fields, and the hash is cached after its first nonzero result.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

/**
 * 地理位置信息
 * 
 */
public final class COMLocationInfo extends Message {

	public static final int TAG_LAT = 1;
	public static final int TAG_LON = 2;
	public static final int TAG_ADCODE = 3;
	public static final int TAG_ACQUIRETIME = 4;

	/**
	 * These defaults are zero or empty values. A field that was never set is null, not its
	 * default.
	 */
	public static final Double DEFAULT_LAT = Double.valueOf(0.0);
	public static final Double DEFAULT_LON = Double.valueOf(0.0);
	public static final String DEFAULT_ADCODE = "";
	public static final Long DEFAULT_ACQUIRETIME = Long.valueOf(0L);

	/** 纬度 */
	public Double lat;

	/** 经度 */
	public Double lon;

	/** 行政区域信息adCode */
	public String adCode;

	/** 获取位置时间 */
	public Long acquireTime;

	public COMLocationInfo() {
	}

	/**
	 * A null builder leaves all four fields null.
	 */
	public COMLocationInfo(COMLocationInfo builder) {
		super();
		if (builder == null)
			return;
		this.lat = builder.lat;
		this.lon = builder.lon;
		this.adCode = builder.adCode;
		this.acquireTime = builder.acquireTime;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof COMLocationInfo)) {
			return false;
		}
		COMLocationInfo o = (COMLocationInfo) object;
		return (equals(this.lat, o.lat)) && (equals(this.lon, o.lon))
				&& (equals(this.adCode, o.adCode)) && (equals(this.acquireTime, o.acquireTime));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Double.hashCode differs for 0.0 and -0.0, so two points that differ only in the sign
			// of zero get different hashes.
			result = this.lat != null ? this.lat.hashCode() : 0;
			result = result * 37 + (this.lon != null ? this.lon.hashCode() : 0);
			result = result * 37 + (this.adCode != null ? this.adCode.hashCode() : 0);
			result = result * 37 + (this.acquireTime != null ? this.acquireTime.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Tags 1 and 2 need a Double and tag 4 needs a Long, so passing an Integer or Float throws
	 * ClassCastException. Tags outside 1 to 4 are ignored, and this is returned for chaining.
	 */
	public final COMLocationInfo fillTagValue(int tag, Object object) {
		switch (tag) {
		case 1:
			this.lat = ((Double) object);
			break;
		case 2:
			this.lon = ((Double) object);
			break;
		case 3:
			this.adCode = ((String) object);
			break;
		case 4:
			this.acquireTime = ((Long) object);
			break;
		}
		return this;
	}
}
