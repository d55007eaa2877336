/*
 * Carries one geocoding result as a Wire message. It holds a formatted address, administrative
 * names and codes from province down to township, street and number, latitude and longitude as
 * boxed doubles, and a level string. Any field may stay null. The copy constructor copies
 * references field by field, and fillTagValue sets one field from its numeric tag. Equals and
 * hashCode walk the fields in tag order, 1 to 12. GeocodeResponsePB holds a list of these.
 */
package com.alipay.mobilelbs.rpc.geo.resp;

import com.squareup.wire.Message;

public final class GeocodePB extends Message {

    public static final String DEFAULT_ADCODE = "";

    public static final String DEFAULT_ADDRESS = "";

    public static final String DEFAULT_CITY = "";

    public static final String DEFAULT_CITYCODE = "";

    public static final String DEFAULT_DISTRICT = "";

    /**
     * These boxed defaults match the boxed coordinate fields. No constructor here applies them, so
     * a new instance starts with both coordinates null.
     */
    public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0d);

    public static final String DEFAULT_LEVEL = "";

    public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0d);

    public static final String DEFAULT_NUMBER = "";

    public static final String DEFAULT_PROVINCE = "";

    public static final String DEFAULT_STREET = "";

    public static final String DEFAULT_TOWNSHIP = "";

    /**
     * Each tag constant matches one case in fillTagValue, so renumbering a tag means changing that
     * case as well.
     */
    public static final int TAG_ADCODE = 7;

    public static final int TAG_ADDRESS = 1;

    public static final int TAG_CITY = 4;

    public static final int TAG_CITYCODE = 3;

    public static final int TAG_DISTRICT = 5;

    public static final int TAG_LATITUDE = 10;

    public static final int TAG_LEVEL = 12;

    public static final int TAG_LONGITUDE = 11;

    public static final int TAG_NUMBER = 9;

    public static final int TAG_PROVINCE = 2;

    public static final int TAG_STREET = 8;

    public static final int TAG_TOWNSHIP = 6;

    public String adcode;

    public String address;

    public String city;

    public String cityCode;

    public String district;

    public Double latitude;

    public String level;

    public Double longitude;

    public String number;

    public String province;

    public String street;

    public String township;

    public GeocodePB() {
    }

    /**
     * A null source yields an instance with all twelve fields null. Otherwise every field shares
     * the source's reference.
     */
    public GeocodePB(GeocodePB geocodePB) {
        super();
        if (geocodePB != null) {
            this.address = geocodePB.address;
            this.province = geocodePB.province;
            this.cityCode = geocodePB.cityCode;
            this.city = geocodePB.city;
            this.district = geocodePB.district;
            this.township = geocodePB.township;
            this.adcode = geocodePB.adcode;
            this.street = geocodePB.street;
            this.number = geocodePB.number;
            this.latitude = geocodePB.latitude;
            this.longitude = geocodePB.longitude;
            this.level = geocodePB.level;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            z = true;
        } else if (!(obj instanceof GeocodePB)) {
        } else {
            GeocodePB geocodePB = (GeocodePB) obj;
            // Comparison stops at the first field that differs. Coordinates are compared as Double
            // objects with no tolerance, so nearly equal positions do not match.
            if (equals(this.address, geocodePB.address) && equals(this.province, geocodePB.province) && equals(this.cityCode, geocodePB.cityCode) && equals(this.city, geocodePB.city) && equals(this.district, geocodePB.district) && equals(this.township, geocodePB.township) && equals(this.adcode, geocodePB.adcode) && equals(this.street, geocodePB.street) && equals(this.number, geocodePB.number) && equals(this.latitude, geocodePB.latitude) && equals(this.longitude, geocodePB.longitude) && equals(this.level, geocodePB.level)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Tags 10 and 11 expect a Double and all other known tags expect a String. A wrong type throws
     * ClassCastException, and unknown tags are ignored. Returns this for chaining.
     */
    public final GeocodePB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.address = (String) obj;
                break;
            case 2:
                this.province = (String) obj;
                break;
            case 3:
                this.cityCode = (String) obj;
                break;
            case 4:
                this.city = (String) obj;
                break;
            case 5:
                this.district = (String) obj;
                break;
            case 6:
                this.township = (String) obj;
                break;
            case 7:
                this.adcode = (String) obj;
                break;
            case 8:
                this.street = (String) obj;
                break;
            case 9:
                this.number = (String) obj;
                break;
            case 10:
                this.latitude = (Double) obj;
                break;
            case 11:
                this.longitude = (Double) obj;
                break;
            case 12:
                this.level = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached nonzero hash is returned unchanged, and nothing in this class clears it. Set
        // the fields before the first hashCode call, or later changes will not show in the hash.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Folds the fields in tag order: the running total is multiplied by 37 before each next
        // field is added. A null field counts as 0, and int overflow wraps. For example, if only
        // level is set the result is level.hashCode(). If only address is set, to "a", the result
        // is 97 times 37 to the eleventh power, wrapped to 32 bits.
        int hashCode2 = (((this.longitude != null ? this.longitude.hashCode() : 0) + (((this.latitude != null ? this.latitude.hashCode() : 0) + (((this.number != null ? this.number.hashCode() : 0) + (((this.street != null ? this.street.hashCode() : 0) + (((this.adcode != null ? this.adcode.hashCode() : 0) + (((this.township != null ? this.township.hashCode() : 0) + (((this.district != null ? this.district.hashCode() : 0) + (((this.city != null ? this.city.hashCode() : 0) + (((this.cityCode != null ? this.cityCode.hashCode() : 0) + (((this.province != null ? this.province.hashCode() : 0) + ((this.address != null ? this.address.hashCode() : 0) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37) + (this.level != null ? this.level.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }
}
