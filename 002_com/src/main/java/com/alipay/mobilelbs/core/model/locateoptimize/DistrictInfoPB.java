/*
 * Holds one administrative-area record as a Wire protobuf message: a country name and code, plus a
 * name, simple name and code for each of province, city and district, all as nullable strings.
 * Fields are filled one at a time through fillTagValue, keyed by the TAG_ numbers, or copied from
 * another record by the copy constructor. equals and hashCode read all eleven fields in the same
 * tag order, so equal records hash alike. hashCode caches its result in the inherited hashCode
 * field, so filling must be finished before the first hash is taken.
 */
package com.alipay.mobilelbs.core.model.locateoptimize;

import com.squareup.wire.Message;

public final class DistrictInfoPB extends Message {

    /**
     * Tags 1 to 11 follow the declaration order of the fields below (country 1 through
     * districtCode 11), not the alphabetical order of these constants. fillTagValue dispatches on
     * them, so renumbering one changes which field that tag fills.
     */
    public static final int TAG_CITY = 6;

    public static final int TAG_CITYCODE = 8;

    public static final int TAG_CITYSIMPLENAME = 7;

    public static final int TAG_COUNTRY = 1;

    public static final int TAG_COUNTRYCODE = 2;

    public static final int TAG_DISTRICT = 9;

    public static final int TAG_DISTRICTCODE = 11;

    public static final int TAG_DISTRICTSIMPLENAME = 10;

    public static final int TAG_PROVINCE = 3;

    public static final int TAG_PROVINCECODE = 5;

    public static final int TAG_PROVINCESIMPLENAME = 4;
    /**
     * Empty-string defaults, one per field; nothing in this class writes them into the fields,
     * which start out null.
     */
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_COUNTRYCODE = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_PROVINCESIMPLENAME = "";
    public static final String DEFAULT_PROVINCECODE = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_CITYSIMPLENAME = "";
    public static final String DEFAULT_CITYCODE = "";
    public static final String DEFAULT_DISTRICT = "";
    public static final String DEFAULT_DISTRICTSIMPLENAME = "";
    public static final String DEFAULT_DISTRICTCODE = "";

    /**
     * Every field is public and mutable; null means unset and adds 0 to hashCode.
     */
    public String country;

    public String countryCode;

    public String province;

    public String provinceSimpleName;

    public String provinceCode;

    public String city;

    public String citySimpleName;

    public String cityCode;

    public String district;

    public String districtSimpleName;

    public String districtCode;

    public DistrictInfoPB() {
    }

    /**
     * Copies all eleven string references from the source; strings are immutable, so sharing them
     * is enough. A null source gives a record with every field null, and the source's cached hash
     * is not copied.
     */
    public DistrictInfoPB(DistrictInfoPB district) {
        super();
        if (district != null) {
            this.country = district.country;
            this.countryCode = district.countryCode;
            this.province = district.province;
            this.provinceSimpleName = district.provinceSimpleName;
            this.provinceCode = district.provinceCode;
            this.city = district.city;
            this.citySimpleName = district.citySimpleName;
            this.cityCode = district.cityCode;
            this.district = district.district;
            this.districtSimpleName = district.districtSimpleName;
            this.districtCode = district.districtCode;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuit; the instanceof test below also makes a null argument return
        // false.
        if (other == this) {
            return true;
        }
        if (!(other instanceof DistrictInfoPB)) {
            return false;
        }
        DistrictInfoPB district = (DistrictInfoPB)other;
        // Fields are compared in tag order and the first mismatch returns false; the inherited
        // two-argument helper receives fields that may be null on either side.
        if (!equals(this.country, district.country)) {
            return false;
        }
        if (!equals(this.countryCode, district.countryCode)) {
            return false;
        }
        if (!equals(this.province, district.province)) {
            return false;
        }
        if (!equals(this.provinceSimpleName, district.provinceSimpleName)) {
            return false;
        }
        if (!equals(this.provinceCode, district.provinceCode)) {
            return false;
        }
        if (!equals(this.city, district.city)) {
            return false;
        }
        if (!equals(this.citySimpleName, district.citySimpleName)) {
            return false;
        }
        if (!equals(this.cityCode, district.cityCode)) {
            return false;
        }
        if (!equals(this.district, district.district)) {
            return false;
        }
        if (!equals(this.districtSimpleName, district.districtSimpleName)) {
            return false;
        }
        if (!equals(this.districtCode, district.districtCode)) {
            return false;
        }
        return true;
    }

    /**
     * Stores one value into the field for the given tag and returns this, so calls can be chained.
     * A tag outside 1 to 11 falls through the switch and changes nothing, a non-String value
     * throws ClassCastException at the cast, and null clears the field. Writing here does not
     * reset the cached hash.
     */
    public final DistrictInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_COUNTRY:
                this.country = (String)value;
                break;
            case TAG_COUNTRYCODE:
                this.countryCode = (String)value;
                break;
            case TAG_PROVINCE:
                this.province = (String)value;
                break;
            case TAG_PROVINCESIMPLENAME:
                this.provinceSimpleName = (String)value;
                break;
            case TAG_PROVINCECODE:
                this.provinceCode = (String)value;
                break;
            case TAG_CITY:
                this.city = (String)value;
                break;
            case TAG_CITYSIMPLENAME:
                this.citySimpleName = (String)value;
                break;
            case TAG_CITYCODE:
                this.cityCode = (String)value;
                break;
            case TAG_DISTRICT:
                this.district = (String)value;
                break;
            case TAG_DISTRICTSIMPLENAME:
                this.districtSimpleName = (String)value;
                break;
            case TAG_DISTRICTCODE:
                this.districtCode = (String)value;
                break;
        }
        return this;
    }

    /**
     * Folds the fields into ((f1 * 37 + f2) * 37 + ...) * 37 + f11, with null fields counted as 0
     * and int overflow wrapping; hash and hash2 take turns holding the running total.
     */
    @Override
    public final int hashCode() {
        // Zero marks the cache as empty, so a record whose hash really is 0, such as one with
        // every field null, is recomputed on each call.
        int hash = this.hashCode;
        if (hash == 0) {
            int result = 0;
            if (this.country != null) {
                hash = this.country.hashCode();
            } else {
                hash = 0;
            }
            int hash2 = (hash + result) * 37;
            if (this.countryCode != null) {
                hash = this.countryCode.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.province != null) {
                hash2 = this.province.hashCode();
            } else {
                hash2 = 0;
            }
            hash2 = (hash + hash2) * 37;
            if (this.provinceSimpleName != null) {
                hash = this.provinceSimpleName.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.provinceCode != null) {
                hash2 = this.provinceCode.hashCode();
            } else {
                hash2 = 0;
            }
            hash2 = (hash + hash2) * 37;
            if (this.city != null) {
                hash = this.city.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.citySimpleName != null) {
                hash2 = this.citySimpleName.hashCode();
            } else {
                hash2 = 0;
            }
            hash2 = (hash + hash2) * 37;
            if (this.cityCode != null) {
                hash = this.cityCode.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.district != null) {
                hash2 = this.district.hashCode();
            } else {
                hash2 = 0;
            }
            hash2 = (hash + hash2) * 37;
            if (this.districtSimpleName != null) {
                hash = this.districtSimpleName.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            // The last field is added without a further multiply by 37, and result keeps its 0
            // when districtCode is null.
            if (this.districtCode != null) {
                result = this.districtCode.hashCode();
            }
            hash += result;
            // Once a nonzero value is stored here, later writes to the public fields are not
            // reflected by hashCode.
            this.hashCode = hash;
        }
        return hash;
    }
}
