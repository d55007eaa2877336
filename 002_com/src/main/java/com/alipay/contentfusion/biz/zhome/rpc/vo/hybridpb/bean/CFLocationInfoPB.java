/*
 * Wire message for a location: two Double coordinates and four String fields. A new instance holds
 * null everywhere; the copy constructor or fillTagValue, keyed by the TAG_ numbers, sets fields,
 * and equals and hashCode cover all six in declaration order.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean;

import com.squareup.wire.Message;

public final class CFLocationInfoPB extends Message {
	public static final Double DEFAULT_LAT = Double.valueOf(0.0D);
	public static final Double DEFAULT_LON = Double.valueOf(0.0D);
	public static final String DEFAULT_ADCODE = "";
	public static final String DEFAULT_LOCTIME = "";
	public static final String DEFAULT_ACCURACY = "";
	public static final String DEFAULT_CITYADCODE = "";

	public static final int TAG_LAT = 1;
	public static final int TAG_LON = 2;
	public static final int TAG_ADCODE = 3;
	public static final int TAG_LOCTIME = 4;
	public static final int TAG_ACCURACY = 5;
	public static final int TAG_CITYADCODE = 6;

	public CFLocationInfoPB() {}
	/**
	 * Copies the six references from the source; a null source yields an all-null instance.
	 */
	public CFLocationInfoPB(CFLocationInfoPB paramCFLocationInfoPB) {
		super();
		if (paramCFLocationInfoPB == null)
			return;
		this.lat = paramCFLocationInfoPB.lat;
		this.lon = paramCFLocationInfoPB.lon;
		this.adCode = paramCFLocationInfoPB.adCode;
		this.locTime = paramCFLocationInfoPB.locTime;
		this.accuracy = paramCFLocationInfoPB.accuracy;
		this.cityAdCode = paramCFLocationInfoPB.cityAdCode;
	}

	public final boolean equals(Object paramObject) {
		if (paramObject == this)
			return true;
		if (!(paramObject instanceof CFLocationInfoPB))
			return false;
		CFLocationInfoPB localCFLocationInfoPB = (CFLocationInfoPB)paramObject;
		return (equals(this.lat, localCFLocationInfoPB.lat)) && (equals(this.lon, localCFLocationInfoPB.lon)) && (equals(this.adCode, localCFLocationInfoPB.adCode)) && (equals(this.locTime, localCFLocationInfoPB.locTime)) && (equals(this.accuracy, localCFLocationInfoPB.accuracy)) && (equals(this.cityAdCode, localCFLocationInfoPB.cityAdCode));
	}

	/**
	 * Tags 1 and 2 need a Double and tags 3 to 6 a String, else ClassCastException; a null value
	 * clears the field and unknown tags change nothing. Returns this.
	 */
	public final CFLocationInfoPB fillTagValue(int paramInt, Object paramObject) {
		switch (paramInt) {
			case 1:
				this.lat = ((Double)paramObject);

				break;
			case 2:
				this.lon = ((Double)paramObject);

				break;
			case 3:
				this.adCode = ((String)paramObject);

				break;
			case 4:
				this.locTime = ((String)paramObject);

				break;
			case 5:
				this.accuracy = ((String)paramObject);

				break;
			case 6:
				this.cityAdCode = ((String)paramObject);

				break;
		}

		return this;
	}

	/**
	 * Folds each field into a running value times 37, null counting as 0, and caches it in the
	 * inherited hashCode field so later field changes are not reflected.
	 */
	public final int hashCode() {
		int i = this.hashCode;
		// An instance filled with the DEFAULT_ values hashes to 0, because 0.0 and the empty
		// string both hash to 0, so it is recomputed on every call.
		if (i == 0) {

			i = this.lat != null ? this.lat.hashCode() : 0;
			i = i * 37 + (this.lon != null ? this.lon.hashCode() : 0);
			i = i * 37 + (this.adCode != null ? this.adCode.hashCode() : 0);
			i = i * 37 + (this.locTime != null ? this.locTime.hashCode() : 0);
			i = i * 37 + (this.accuracy != null ? this.accuracy.hashCode() : 0);
			i = i * 37 + (this.cityAdCode != null ? this.cityAdCode.hashCode() : 0);

			this.hashCode = i;
		}
		return i;
	}

	public Double lat;
	public Double lon;
	public String adCode;
	public String locTime;
	public String accuracy;
	public String cityAdCode;
}
