/*
 * Pairs a city id with its display name as a Wire protobuf message. fillTagValue sets the id for
 * tag 1 and the name for tag 2, and equals and hashCode compare both fields in that order.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OCityInfo extends Message {

    public static final String DEFAULT_CITYID = "";
    public static final String DEFAULT_CITYNAME = "";
    public static final int TAG_CITYID = 1;
    public static final int TAG_CITYNAME = 2;
    public String cityId;
    public String cityName;

    public O2OCityInfo() {
    }

    /**
     * A null info leaves both fields null; otherwise references are copied.
     */
    public O2OCityInfo(O2OCityInfo info) {
        super();
        if (info == null)
            return;
        cityId = info.cityId;
        cityName = info.cityName;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof O2OCityInfo))
            return false;
        O2OCityInfo other = (O2OCityInfo) o;
        return equals(cityId, other.cityId) && equals(cityName, other.cityName);
    }

    /**
     * Unknown tags are ignored; a value that is not a String throws ClassCastException.
     */
    public final O2OCityInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            default:
                break;
            case 1:
                cityId = (String) value;
                break;
            case 2:
                cityName = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            int cityIdHash = 0;
            if (cityId != null)
                cityIdHash = cityId.hashCode();
            int afterCityId = 37 * cityIdHash;
            int cityNameHash = 0;
            if (cityName != null)
                cityNameHash = cityName.hashCode();
            // Example: cityId "a" (hash 97) and cityName "b" (hash 98) give 37*97 + 98 = 3687,
            // which is then cached.
            result = afterCityId + cityNameHash;
            hashCode = result;
        }
        return result;
    }
}
