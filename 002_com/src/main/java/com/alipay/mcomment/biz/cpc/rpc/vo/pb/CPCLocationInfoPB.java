/*
 * Holds a point as latitude and longitude Doubles plus a String area code, with equals, a cached
 * hashCode and tag-driven setting over those three fields.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class CPCLocationInfoPB extends Message {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CPCLocationInfoPB)) {
            return false;
        }
        CPCLocationInfoPB that = (CPCLocationInfoPB) obj;
        return equals(this.lat, that.lat) && equals(this.lon, that.lon) && equals(this.adCode, that.adCode);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            // Worked example: with lat and lon null and adCode "a", the result is (0 * 37 + 0) *
            // 37 + 97 = 97, the hash of "a". With all three null the result is 0, so it is never
            // cached and is recomputed each call.
            result = ((((this.lat != null ? this.lat.hashCode() : 0) * 37 + (this.lon != null ? this.lon.hashCode()
                : 0)) * 37) + (this.adCode != null ? this.adCode.hashCode() : i));
            this.hashCode = result;
        }
        return result;
    }

	
	public static final Double DEFAULT_LAT	= Double.valueOf(0.0);
	
	public static final Double DEFAULT_LON	= Double.valueOf(0.0);
	
	public static final String DEFAULT_ADCODE	= "";	
  	public Double lat;	
  	public Double lon;	
  	public String adCode;


    public CPCLocationInfoPB() {
    }

    /**
     * Copies the three references from st; a null st gives an instance with all fields null.
     */
    public CPCLocationInfoPB(CPCLocationInfoPB st) {
        super();
        if (st == null)
            return;
        this.lat = st.lat;
        this.lon = st.lon;
        this.adCode = st.adCode;

    }

    /**
     * Tags 1, 2 and 3 set lat, lon and adCode, and any other tag leaves the object unchanged. A
     * Float passed for lat fails the Double cast.
     */
    public final CPCLocationInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_LAT:
                this.lat = (Double) value;
                break;
            case TAG_LON:
                this.lon = (Double) value;
                break;
            case TAG_ADCODE:
                this.adCode = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

	
	  public static final int TAG_LAT = 1;
		
	  public static final int TAG_LON = 2;
		
	  public static final int TAG_ADCODE = 3;
	}
