/*
 * Holds a latitude and longitude pair, both kept as strings with no parsing or range check, along
 * with tag-based setting, copying, equality and a cached hash.
 */
package com.alipay.promoprod.biz.couponmap.vo;

import com.squareup.wire.Message;

@SuppressWarnings("serial")
public final class LocationInfoPB extends Message {

	public static final String DEFAULT_LAT = "";
	public static final String DEFAULT_LNG = "";

	public static final int TAG_LAT = 1;
	public static final int TAG_LNG = 2;
	
	public  String lat;

	public  String lng;

	public LocationInfoPB fillTagValue(int tag, Object val) {
		switch (tag) {
			case TAG_LAT:
				lat = (String)val;
				break;
			case TAG_LNG:
				lng = (String)val;
				break;
		}
		return this;
	}

	public LocationInfoPB() {
		super();
	}

	public LocationInfoPB(LocationInfoPB msg) {
		super();
		if (msg != null) {
			this.lat = msg.lat;
			this.lng = msg.lng;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof LocationInfoPB)) return false;
		LocationInfoPB o = (LocationInfoPB) obj;
		return equals(this.lat, o.lat) && equals(this.lng, o.lng);
	}

	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Hashes as lat * 37 + lng, using 0 for a null side; with both null the result is 0,
			// which is never cached and is recomputed on each call.
			result = (((this.lat != null ? this.lat.hashCode() : 0) * 37) + (this.lng != null ? this.lng.hashCode() : 0));
			hashCode = result;
		}
		return result;
	}


}
