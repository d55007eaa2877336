/*
 * Carries home page request inputs, city and country codes plus a longitude and latitude, as a
 * Wire message with tags 1 to 4. fillTagValue assigns a field by tag, equals compares all four
 * fields, and hashCode combines them and caches a nonzero result in the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import com.squareup.wire.Message;

public final class HomePageRequestPB extends Message {

    public static final String DEFAULT_CITYCODE = "";

    public static final String DEFAULT_COUNTRYCODE = "";

    /**
     * The coordinate defaults are 0.0, but the fields start null and no constructor applies these
     * values.
     */
    public static final Double DEFAULT_LONGITUDE = 0.0d;

    public static final Double DEFAULT_LATITUDE = 0.0d;

    public static final int TAG_CITYCODE = 1;

    public static final int TAG_COUNTRYCODE = 2;

    public static final int TAG_LONGITUDE = 3;

    public static final int TAG_LATITUDE = 4;

    public String cityCode;

    public String countryCode;

    public Double longitude;

    public Double latitude;

    public HomePageRequestPB() {
    }

    public HomePageRequestPB(HomePageRequestPB other) {
        super();
        // With a null source the copy keeps all four fields null.
        if (other == null)
            return;
        this.cityCode = other.cityCode;
        this.countryCode = other.countryCode;
        this.longitude = other.longitude;
        this.latitude = other.latitude;
    }

    /**
     *
     * @return
     *     equal return true, else return false
     */
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof HomePageRequestPB))
            return false;
        HomePageRequestPB o1 = (HomePageRequestPB) o;
        if (equals(cityCode, o1.cityCode) && equals(countryCode, o1.countryCode) && equals(longitude, o1.longitude) && equals(latitude, o1.latitude));
        else return false;
        return true;
    }

    public final HomePageRequestPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                cityCode = ((String) value);
                break;
            case 2:
                countryCode = ((String) value);
                break;
            case 3:
                // Tags 3 and 4 need a Double; an Integer or String value throws ClassCastException
                // rather than being converted. An unknown tag is ignored.
                longitude = ((Double) value);
                break;
            case 4:
                latitude = ((Double) value);
                break;
        }
        return this;
    }

    /**
     *
     * @return
     *     the hash code of this Message
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = (result*37+((cityCode != null)?cityCode .hashCode():0));
            result = (result*37+((countryCode != null)?countryCode .hashCode():0));
            // Double.hashCode is derived from the value's bit pattern, so 0.0 adds 0 while -0.0
            // adds a nonzero value. With all fields null the result is 0, which is recomputed on
            // every call.
            result = (result*37+((longitude != null)?longitude .hashCode():0));
            result = (result*37+((latitude != null)?latitude .hashCode():0));
            hashCode = result;
        }
        return result;
    }

}
