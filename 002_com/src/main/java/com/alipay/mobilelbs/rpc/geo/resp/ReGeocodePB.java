/*
 * Holds one location's address breakdown as a Wire protobuf message: names and codes from country
 * down to street and house number, a latitude/longitude pair, a direction and distance, and three
 * Boolean region flags. Each field has a TAG_ number and a DEFAULT_ constant. fillTagValue uses
 * the tag number to store a decoded value in the matching field and returns the same object, so
 * values can be set one after another. The copy constructor, equals and hashCode all walk the 24
 * fields in tag order 1 to 24. hashCode caches its result in the hashCode field inherited from
 * Message, and nothing in this class resets that cache.
 */
package com.alipay.mobilelbs.rpc.geo.resp;

import com.squareup.wire.Message;

public final class ReGeocodePB extends Message {
    /**
     * The constructors below never assign these defaults, so a field that was not filled stays
     * null. A reader that wants the default has to apply the constant itself.
     */
    public static final String DEFAULT_ADCODE = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final Boolean DEFAULT_CHINA = Boolean.valueOf(true);
    public static final Boolean DEFAULT_CHINESEMAINLAND = Boolean.valueOf(true);
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_CITYADCODE = "";
    public static final String DEFAULT_CITYCODE = "";
    public static final String DEFAULT_CITYSIMPLENAME = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_COUNTRYCODE = "";
    public static final String DEFAULT_DIRECTION = "";
    public static final Double DEFAULT_DISTANCE = Double.valueOf(0.0d);
    public static final String DEFAULT_DISTRICT = "";
    public static final String DEFAULT_DISTRICTADCODE = "";
    public static final String DEFAULT_DISTRICTSIMPLENAME = "";
    public static final Boolean DEFAULT_ISMUNICIPALITY = Boolean.valueOf(false);
    public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0d);
    public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0d);
    public static final String DEFAULT_NUMBER = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_PROVINCEADCODE = "";
    public static final String DEFAULT_PROVINCESIMPLENAME = "";
    public static final String DEFAULT_STREET = "";
    public static final String DEFAULT_TOWNSHIP = "";
    /**
     * Each TAG_ value is the field number that fillTagValue switches on. The numbers run from 1 to
     * 24 with no gaps, but the constants are listed alphabetically, not in tag order.
     */
    public static final int TAG_ADCODE = 12;
    public static final int TAG_ADDRESS = 3;
    public static final int TAG_CHINA = 20;
    public static final int TAG_CHINESEMAINLAND = 19;
    public static final int TAG_CITY = 7;
    public static final int TAG_CITYADCODE = 22;
    public static final int TAG_CITYCODE = 6;
    public static final int TAG_CITYSIMPLENAME = 8;
    public static final int TAG_COUNTRY = 1;
    public static final int TAG_COUNTRYCODE = 2;
    public static final int TAG_DIRECTION = 17;
    public static final int TAG_DISTANCE = 18;
    public static final int TAG_DISTRICT = 9;
    public static final int TAG_DISTRICTADCODE = 23;
    public static final int TAG_DISTRICTSIMPLENAME = 10;
    public static final int TAG_ISMUNICIPALITY = 21;
    public static final int TAG_LATITUDE = 15;
    public static final int TAG_LONGITUDE = 16;
    public static final int TAG_NUMBER = 14;
    public static final int TAG_PROVINCE = 4;
    public static final int TAG_PROVINCEADCODE = 24;
    public static final int TAG_PROVINCESIMPLENAME = 5;
    public static final int TAG_STREET = 13;
    public static final int TAG_TOWNSHIP = 11;
    /**
     * All fields are public and mutable and start as null. Assigning one directly after hashCode
     * has run leaves the cached hash as it was.
     */
    public String adcode;
    public String address;
    public Boolean china;
    public Boolean chineseMainLand;
    public String city;
    public String cityAdcode;
    public String cityCode;
    public String citySimpleName;
    public String country;
    public String countryCode;
    public String direction;
    public Double distance;
    public String district;
    public String districtAdcode;
    public String districtSimpleName;
    public Boolean isMunicipality;
    public Double latitude;
    public Double longitude;
    public String number;
    public String province;
    public String provinceAdcode;
    public String provinceSimpleName;
    public String street;
    public String township;

    /**
     * Copies every field reference from other; Strings, Doubles and Booleans are immutable, so
     * sharing the references is enough. A null other gives an instance with all fields null, the
     * same as the no-argument constructor. The cached hash is not assigned here, so the new object
     * computes its own.
     */
    public ReGeocodePB(ReGeocodePB other) {
        super();
        if (other != null) {
            this.country = other.country;
            this.countryCode = other.countryCode;
            this.address = other.address;
            this.province = other.province;
            this.provinceSimpleName = other.provinceSimpleName;
            this.cityCode = other.cityCode;
            this.city = other.city;
            this.citySimpleName = other.citySimpleName;
            this.district = other.district;
            this.districtSimpleName = other.districtSimpleName;
            this.township = other.township;
            this.adcode = other.adcode;
            this.street = other.street;
            this.number = other.number;
            this.latitude = other.latitude;
            this.longitude = other.longitude;
            this.direction = other.direction;
            this.distance = other.distance;
            this.chineseMainLand = other.chineseMainLand;
            this.china = other.china;
            this.isMunicipality = other.isMunicipality;
            this.cityAdcode = other.cityAdcode;
            this.districtAdcode = other.districtAdcode;
            this.provinceAdcode = other.provinceAdcode;
        }
    }

    /**
     * Leaves every field null; values are set afterwards through fillTagValue or by direct
     * assignment.
     */
    public ReGeocodePB() {
    }

    /**
     * Two instances are equal only when all 24 fields match pairwise through the inherited
     * two-argument equals, which treats two nulls as equal and a null against a value as unequal.
     * The checks run in tag order and stop at the first field that differs. Double fields compare
     * with Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReGeocodePB)) {
            return false;
        }
        ReGeocodePB o = (ReGeocodePB) other;
        if (!equals(this.country, o.country) || !equals(this.countryCode, o.countryCode) || !equals(this.address, o.address) || !equals(this.province, o.province) || !equals(this.provinceSimpleName, o.provinceSimpleName) || !equals(this.cityCode, o.cityCode) || !equals(this.city, o.city) || !equals(this.citySimpleName, o.citySimpleName) || !equals(this.district, o.district) || !equals(this.districtSimpleName, o.districtSimpleName) || !equals(this.township, o.township) || !equals(this.adcode, o.adcode) || !equals(this.street, o.street) || !equals(this.number, o.number) || !equals(this.latitude, o.latitude) || !equals(this.longitude, o.longitude) || !equals(this.direction, o.direction) || !equals(this.distance, o.distance) || !equals(this.chineseMainLand, o.chineseMainLand) || !equals(this.china, o.china) || !equals(this.isMunicipality, o.isMunicipality) || !equals(this.cityAdcode, o.cityAdcode) || !equals(this.districtAdcode, o.districtAdcode) || !equals(this.provinceAdcode, o.provinceAdcode)) {
            return false;
        }
        return true;
    }

    /**
     * Computes a polynomial with base 37 over the fields in tag order, hashing a null field as 0.
     * The result is stored in the inherited hashCode field, so later calls return it directly.
     * Because 0 means the cache is empty, a message whose hash works out to 0 is rehashed on every
     * call. For example, with every field null each step gives (0 + 0) * 37 = 0.
     */
    public final int hashCode() {
        int countryHash;
        int provinceAdcodeHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            if (this.country != null) {
                countryHash = this.country.hashCode();
            } else {
                countryHash = 0;
            }
            // This starts the chain with result = h(country) * 37. Each later step adds the next
            // field's hash and multiplies by 37 again, and int overflow wraps silently.
            result = countryHash * 37;
            if (this.countryCode != null) {
                fieldHash = this.countryCode.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.address != null) {
                fieldHash = this.address.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.province != null) {
                fieldHash = this.province.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.provinceSimpleName != null) {
                fieldHash = this.provinceSimpleName.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.cityCode != null) {
                fieldHash = this.cityCode.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.city != null) {
                fieldHash = this.city.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.citySimpleName != null) {
                fieldHash = this.citySimpleName.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.district != null) {
                fieldHash = this.district.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.districtSimpleName != null) {
                fieldHash = this.districtSimpleName.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.township != null) {
                fieldHash = this.township.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.adcode != null) {
                fieldHash = this.adcode.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.street != null) {
                fieldHash = this.street.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.number != null) {
                fieldHash = this.number.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            // Double.hashCode folds the 64-bit pattern into an int, so 0.0 hashes to 0 and -0.0
            // does not, matching how equals separates them.
            if (this.latitude != null) {
                fieldHash = this.latitude.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.longitude != null) {
                fieldHash = this.longitude.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.direction != null) {
                fieldHash = this.direction.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.distance != null) {
                fieldHash = this.distance.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            // Boolean.hashCode is 1231 for true and 1237 for false, so a set flag never
            // contributes the 0 that a null flag does.
            if (this.chineseMainLand != null) {
                fieldHash = this.chineseMainLand.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.china != null) {
                fieldHash = this.china.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.isMunicipality != null) {
                fieldHash = this.isMunicipality.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.cityAdcode != null) {
                fieldHash = this.cityAdcode.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (result + fieldHash) * 37;
            if (this.districtAdcode != null) {
                fieldHash = this.districtAdcode.hashCode();
            } else {
                fieldHash = 0;
            }
            // The second-to-last step stores into fieldHash instead of result, and the last field,
            // provinceAdcode, is added without a trailing multiplication. For example, if only
            // provinceAdcode is set, to a string whose hash is 5, every earlier step gives 0 and
            // the result is 0 * 37 + 5 = 5.
            fieldHash = (result + fieldHash) * 37;
            if (this.provinceAdcode != null) {
                provinceAdcodeHash = this.provinceAdcode.hashCode();
            }
            result = fieldHash + provinceAdcodeHash;
            // The cache is written only when result was 0 on entry, and this class never clears
            // it.
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Stores a value decoded for one wire tag in the matching field and returns this. The object
     * is cast to the field's type, so a value of the wrong type throws ClassCastException, while a
     * null object simply sets the field to null. A tag outside 1 to 24 matches no case and leaves
     * the message unchanged. The cached hash is not touched.
     */
    public final ReGeocodePB fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.country = (String) object;
                break;
            case 2:
                this.countryCode = (String) object;
                break;
            case 3:
                this.address = (String) object;
                break;
            case 4:
                this.province = (String) object;
                break;
            case 5:
                this.provinceSimpleName = (String) object;
                break;
            case 6:
                this.cityCode = (String) object;
                break;
            case 7:
                this.city = (String) object;
                break;
            case 8:
                this.citySimpleName = (String) object;
                break;
            case 9:
                this.district = (String) object;
                break;
            case 10:
                this.districtSimpleName = (String) object;
                break;
            case 11:
                this.township = (String) object;
                break;
            case 12:
                this.adcode = (String) object;
                break;
            case 13:
                this.street = (String) object;
                break;
            case 14:
                this.number = (String) object;
                break;
            case 15:
                // Tags 15, 16 and 18 carry Double values and tags 19 to 21 carry Booleans; every
                // other tag in this switch is a String.
                this.latitude = (Double) object;
                break;
            case 16:
                this.longitude = (Double) object;
                break;
            case 17:
                this.direction = (String) object;
                break;
            case 18:
                this.distance = (Double) object;
                break;
            case 19:
                this.chineseMainLand = (Boolean) object;
                break;
            case TAG_CHINA /*20*/:
                this.china = (Boolean) object;
                break;
            case TAG_ISMUNICIPALITY /*21*/:
                this.isMunicipality = (Boolean) object;
                break;
            case TAG_CITYADCODE /*22*/:
                this.cityAdcode = (String) object;
                break;
            case TAG_DISTRICTADCODE /*23*/:
                this.districtAdcode = (String) object;
                break;
            case TAG_PROVINCEADCODE /*24*/:
                this.provinceAdcode = (String) object;
                break;
        }
        return this;
    }
}
