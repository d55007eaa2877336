/*
 * Holds the result of a location lookup as a Wire protobuf message. It carries a success flag, a
 * status code and a message, a latitude/longitude/accuracy fix, country, province, city and
 * district names with their simple names and codes, and a mainland flag. fillTagValue sets one
 * field per numeric tag, and the copy constructor takes each field from another instance. equals
 * and hashCode both cover all eighteen fields, so messages that compare equal also hash alike.
 * hashCode stores its result in the inherited hashCode field and reuses it on later calls.
 */
package com.alipay.mobilelbs.rpc.locate.resp;

import com.squareup.wire.Message;

public final class LocateResponsePB extends Message {
    /**
     * Default values for the fields. No constructor here assigns them, so a fresh instance holds
     * null in every field until fillTagValue or the copy constructor sets it. Callers can read
     * these constants when a field is null.
     */
    public static final Double DEFAULT_ACCURACY = Double.valueOf(0.0d);
    /**
     * The mainland default is true while DEFAULT_SUCCESS is false; keep the difference in mind
     * when substituting defaults for null fields.
     */
    public static final Boolean DEFAULT_CHINESEMAINLAND = Boolean.valueOf(true);
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_CITYCODE = "";
    public static final String DEFAULT_CITYSIMPLENAME = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_COUNTRYCODE = "";
    public static final String DEFAULT_DISTRICT = "";
    public static final String DEFAULT_DISTRICTCODE = "";
    public static final String DEFAULT_DISTRICTSIMPLENAME = "";
    public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0d);
    public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0d);
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_PROVINCECODE = "";
    public static final String DEFAULT_PROVINCESIMPLENAME = "";
    public static final Integer DEFAULT_STATUSCODE = Integer.valueOf(0);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * Each TAG_ value matches the case in fillTagValue that writes the field of the same name, so
     * renumbering a tag means changing that switch case as well.
     */
    public static final int TAG_ACCURACY = 6;
    public static final int TAG_CHINESEMAINLAND = 18;
    public static final int TAG_CITY = 12;
    public static final int TAG_CITYCODE = 14;
    public static final int TAG_CITYSIMPLENAME = 13;
    public static final int TAG_COUNTRY = 7;
    public static final int TAG_COUNTRYCODE = 8;
    public static final int TAG_DISTRICT = 15;
    public static final int TAG_DISTRICTCODE = 17;
    public static final int TAG_DISTRICTSIMPLENAME = 16;
    public static final int TAG_LATITUDE = 4;
    public static final int TAG_LONGITUDE = 5;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_PROVINCE = 9;
    public static final int TAG_PROVINCECODE = 11;
    public static final int TAG_PROVINCESIMPLENAME = 10;
    public static final int TAG_STATUSCODE = 2;
    public static final int TAG_SUCCESS = 1;
    /**
     * Every field is a boxed type so null can mark a field that was never set; all are public and
     * are written directly by fillTagValue and the copy constructor.
     */
    public Double accuracy;
    public Boolean chineseMainLand;
    public String city;
    public String cityCode;
    public String citySimpleName;
    public String country;
    public String countryCode;
    public String district;
    public String districtCode;
    public String districtSimpleName;
    public Double latitude;
    public Double longitude;
    public String message;
    public String province;
    public String provinceCode;
    public String provinceSimpleName;
    public Integer statusCode;
    public Boolean success;

    /**
     * Leaves every field null.
     */
    public LocateResponsePB() {
    }

    /**
     * Takes each of the eighteen field references from the given message; a null argument yields
     * an instance with every field null rather than throwing.
     */
    public LocateResponsePB(LocateResponsePB locateResponsePB) {
        super();
        if (locateResponsePB != null) {
            this.success = locateResponsePB.success;
            this.statusCode = locateResponsePB.statusCode;
            this.message = locateResponsePB.message;
            this.latitude = locateResponsePB.latitude;
            this.longitude = locateResponsePB.longitude;
            this.accuracy = locateResponsePB.accuracy;
            this.country = locateResponsePB.country;
            this.countryCode = locateResponsePB.countryCode;
            this.province = locateResponsePB.province;
            this.provinceSimpleName = locateResponsePB.provinceSimpleName;
            this.provinceCode = locateResponsePB.provinceCode;
            this.city = locateResponsePB.city;
            this.citySimpleName = locateResponsePB.citySimpleName;
            this.cityCode = locateResponsePB.cityCode;
            this.district = locateResponsePB.district;
            this.districtSimpleName = locateResponsePB.districtSimpleName;
            this.districtCode = locateResponsePB.districtCode;
            this.chineseMainLand = locateResponsePB.chineseMainLand;
        }
    }

    /**
     * Returns true for the same instance and false for anything that is not a LocateResponsePB.
     * Otherwise it is true only when all eighteen fields match under the inherited two-argument
     * equals helper. The first seventeen are checked in one short-circuit chain and the mainland
     * flag is checked last.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocateResponsePB)) {
            return false;
        }
        LocateResponsePB locateResponsePB = (LocateResponsePB) obj;
        if (!(equals(this.success, locateResponsePB.success) && equals(this.statusCode, locateResponsePB.statusCode) && equals(this.message, locateResponsePB.message) && equals(this.latitude, locateResponsePB.latitude) && equals(this.longitude, locateResponsePB.longitude) && equals(this.accuracy, locateResponsePB.accuracy) && equals(this.country, locateResponsePB.country) && equals(this.countryCode, locateResponsePB.countryCode) && equals(this.province, locateResponsePB.province) && equals(this.provinceSimpleName, locateResponsePB.provinceSimpleName) && equals(this.provinceCode, locateResponsePB.provinceCode) && equals(this.city, locateResponsePB.city) && equals(this.citySimpleName, locateResponsePB.citySimpleName) && equals(this.cityCode, locateResponsePB.cityCode) && equals(this.district, locateResponsePB.district) && equals(this.districtSimpleName, locateResponsePB.districtSimpleName) && equals(this.districtCode, locateResponsePB.districtCode))) {
            return false;
        }
        if (equals(this.chineseMainLand, locateResponsePB.chineseMainLand)) {
            return true;
        }
        return false;
    }

    /**
     * Stores obj into the field whose tag is i and returns this so calls can be chained. obj must
     * be that field's boxed type or the cast throws ClassCastException, and a tag outside 1 to 18
     * leaves the message unchanged. For example, fillTagValue(4, 31.2) sets latitude to 31.2.
     */
    public final LocateResponsePB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.statusCode = (Integer) obj;
                break;
            case 3:
                this.message = (String) obj;
                break;
            case 4:
                this.latitude = (Double) obj;
                break;
            case 5:
                this.longitude = (Double) obj;
                break;
            case 6:
                this.accuracy = (Double) obj;
                break;
            case 7:
                this.country = (String) obj;
                break;
            case 8:
                this.countryCode = (String) obj;
                break;
            case 9:
                this.province = (String) obj;
                break;
            case 10:
                this.provinceSimpleName = (String) obj;
                break;
            case 11:
                this.provinceCode = (String) obj;
                break;
            case 12:
                this.city = (String) obj;
                break;
            case 13:
                this.citySimpleName = (String) obj;
                break;
            case 14:
                this.cityCode = (String) obj;
                break;
            case 15:
                this.district = (String) obj;
                break;
            case 16:
                this.districtSimpleName = (String) obj;
                break;
            case 17:
                this.districtCode = (String) obj;
                break;
            case 18:
                this.chineseMainLand = (Boolean) obj;
                break;
        }
        return this;
    }

    /**
     * Returns the cached value when it is non-zero. Otherwise it folds the fields in tag order as
     * h = h * 37 + fieldHash, counting each null as 0, and caches the result. With every field
     * null except chineseMainLand = true the result is Boolean.TRUE.hashCode(), which is 1231. A
     * result of 0 looks the same as "not yet computed", so it is recomputed on each call.
     */
    public final int hashCode() {
        int hashCode2 = this.hashCode;
        if (hashCode2 != 0) {
            return hashCode2;
        }
        int i = 0;
        // Int arithmetic wraps silently on overflow, which still yields a usable hash.
        int hashCode3 = (((((((((((((((((((((((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.statusCode != null ? this.statusCode.hashCode() : 0)) * 37) + (this.message != null ? this.message.hashCode() : 0)) * 37) + (this.latitude != null ? this.latitude.hashCode() : 0)) * 37) + (this.longitude != null ? this.longitude.hashCode() : 0)) * 37) + (this.accuracy != null ? this.accuracy.hashCode() : 0)) * 37) + (this.country != null ? this.country.hashCode() : 0)) * 37) + (this.countryCode != null ? this.countryCode.hashCode() : 0)) * 37) + (this.province != null ? this.province.hashCode() : 0)) * 37) + (this.provinceSimpleName != null ? this.provinceSimpleName.hashCode() : 0)) * 37) + (this.provinceCode != null ? this.provinceCode.hashCode() : 0)) * 37) + (this.city != null ? this.city.hashCode() : 0)) * 37) + (this.citySimpleName != null ? this.citySimpleName.hashCode() : 0)) * 37) + (this.cityCode != null ? this.cityCode.hashCode() : 0)) * 37) + (this.district != null ? this.district.hashCode() : 0)) * 37) + (this.districtSimpleName != null ? this.districtSimpleName.hashCode() : 0)) * 37) + (this.districtCode != null ? this.districtCode.hashCode() : 0)) * 37;
        // The mainland flag is added after the trailing * 37 with no further multiply, as the
        // final term.
        if (this.chineseMainLand != null) {
            i = this.chineseMainLand.hashCode();
        }
        this.hashCode = hashCode3 + i;
        return this.hashCode;
    }
}
