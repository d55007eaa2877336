/*
 * Holds a geographic point as a Wire protobuf message: a latitude and a longitude as Doubles and
 * an Integer adCode. fillTagValue fills the fields by tag, and equals and hashCode compare and
 * combine all three fields in tag order, with the hash cached after it is first computed.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class LocationInfoPB extends Message {
    public static final Integer DEFAULT_ADCODE = Integer.valueOf(0);
    public static final Double DEFAULT_LAT = Double.valueOf(0.0d);
    public static final Double DEFAULT_LON = Double.valueOf(0.0d);
    public static final int TAG_ADCODE = 3;
    public static final int TAG_LAT = 1;
    public static final int TAG_LON = 2;
    public Integer adCode;
    public Double lat;
    public Double lon;

    @Override
    public final boolean equals(final Object obj) {
        return ((obj == this) || (((obj instanceof LocationInfoPB) && equals(this.lat, ((LocationInfoPB) obj).lat) && equals(this.lon, ((LocationInfoPB) obj).lon) && equals(this.adCode, ((LocationInfoPB) obj).adCode))) ? true : false);
    }

    /**
     * Tag 1 sets lat, tag 2 sets lon and tag 3 sets adCode. A value that is not a Double for tag 1
     * or 2 throws ClassCastException, so a boxed Integer or Float coordinate is rejected.
     */
    public final LocationInfoPB fillTagValue(final int i, final Object obj) {
        switch (i) {
            case 1:
                this.lat = (Double) obj;
                break;
            case 2:
                this.lon = (Double) obj;
                break;
            case 3:
                this.adCode = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Example: with lat and lon null and adCode 5, i2 stays 0 through both multiply steps, and
        // the hash is 0 + 5 = 5. adCode is added last with no further multiply by 37.
        int i = 0;
        int i2 = 0;
        int i3 = this.hashCode;
        if (i3 == 0) {
            i2 = (this.lat == null ? 0 : this.lat.hashCode()) * 37;
            if (this.lon == null) {
                i3 = 0;
            } else {
                i3 = this.lon.hashCode();
            }
            i2 = (i2 + i3) * 37;
            if (this.adCode != null) {
                i = this.adCode.hashCode();
            }
            this.hashCode = i2 + i;
            i3 = this.hashCode;
        }
        return i3;
    }

    public LocationInfoPB() {
    }

    /**
     * Copies the three boxed values from the source. A null source gives all-null coordinates.
     */
    public LocationInfoPB(final LocationInfoPB locationInfoPB) {
        super();
        if (locationInfoPB != null) {
            this.lat = locationInfoPB.lat;
            this.lon = locationInfoPB.lon;
            this.adCode = locationInfoPB.adCode;
        }
    }
}
