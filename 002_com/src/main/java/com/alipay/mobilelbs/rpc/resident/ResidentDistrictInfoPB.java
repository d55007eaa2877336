/*
 * Carries a resident location as eight strings in Wire message form: country, province, city and
 * district, each paired with a code field. Fields are public and start null, and the DEFAULT_
 * empty strings are not applied here. A decoder feeds values in by tag through fillTagValue, and
 * the copy constructor duplicates another instance. equals and hashCode cover all eight fields in
 * tag order, and the hash is cached after the first call.
 */
package com.alipay.mobilelbs.rpc.resident;

import com.squareup.wire.Message;

public final class ResidentDistrictInfoPB extends Message {
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_COUNTRYCODE = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_PROVINCECODE = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_CITYCODE = "";
    public static final String DEFAULT_DISTRICT = "";
    public static final String DEFAULT_DISTRICTCODE = "";
    /**
     * Tags run 1 to 8 in pairs, a name then its code, while these constants are declared
     * alphabetically rather than in tag order.
     */
    public static final int TAG_CITY = 5;
    public static final int TAG_CITYCODE = 6;
    public static final int TAG_COUNTRY = 1;
    public static final int TAG_COUNTRYCODE = 2;
    public static final int TAG_DISTRICT = 7;
    public static final int TAG_DISTRICTCODE = 8;
    public static final int TAG_PROVINCE = 3;
    public static final int TAG_PROVINCECODE = 4;
    public String city;
    public String cityCode;
    public String country;
    public String countryCode;
    public String district;
    public String districtCode;
    public String province;
    public String provinceCode;

    public ResidentDistrictInfoPB() {
    }

    /**
     * Copies each of the eight string references; a null source yields an instance with every
     * field null.
     */
    public ResidentDistrictInfoPB(ResidentDistrictInfoPB residentDistrictInfoPB) {
        super();
        if (residentDistrictInfoPB != null) {
            this.country = residentDistrictInfoPB.country;
            this.countryCode = residentDistrictInfoPB.countryCode;
            this.province = residentDistrictInfoPB.province;
            this.provinceCode = residentDistrictInfoPB.provinceCode;
            this.city = residentDistrictInfoPB.city;
            this.cityCode = residentDistrictInfoPB.cityCode;
            this.district = residentDistrictInfoPB.district;
            this.districtCode = residentDistrictInfoPB.districtCode;
        }
    }

    /**
     * Tag i selects the field; tags outside 1 to 8 leave the object unchanged, a non-String obj
     * throws ClassCastException, and the instance is returned for chaining.
     */
    public final ResidentDistrictInfoPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.country = (String) obj;
                break;
            case 2:
                this.countryCode = (String) obj;
                break;
            case 3:
                this.province = (String) obj;
                break;
            case 4:
                this.provinceCode = (String) obj;
                break;
            case 5:
                this.city = (String) obj;
                break;
            case 6:
                this.cityCode = (String) obj;
                break;
            case 7:
                this.district = (String) obj;
                break;
            case 8:
                this.districtCode = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResidentDistrictInfoPB)) {
            return false;
        }
        ResidentDistrictInfoPB residentDistrictInfoPB = (ResidentDistrictInfoPB) obj;
        // Two objects are equal only when every pair of fields matches, names and codes alike.
        return equals(this.country, residentDistrictInfoPB.country) && equals(this.countryCode, residentDistrictInfoPB.countryCode) && equals(this.province, residentDistrictInfoPB.province) && equals(this.provinceCode, residentDistrictInfoPB.provinceCode) && equals(this.city, residentDistrictInfoPB.city) && equals(this.cityCode, residentDistrictInfoPB.cityCode) && equals(this.district, residentDistrictInfoPB.district) && equals(this.districtCode, residentDistrictInfoPB.districtCode);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // The hash is kept in the inherited hashCode field, where 0 means not computed; set fields
        // before the first call, since later changes are not picked up.
        if (i == 0) {
            int i2 = 0;
            // Folds each field in as h = h*37 + (hash or 0); with only country = "A" set, the
            // result is 65 * 37^7, wrapped on int overflow.
            int i3 = this.country != null ? this.country.hashCode() : 0;
            i3 = (i3 * 37) + (this.countryCode != null ? this.countryCode.hashCode() : 0);
            i3 = (i3 * 37) + (this.province != null ? this.province.hashCode() : 0);
            i3 = (i3 * 37) + (this.provinceCode != null ? this.provinceCode.hashCode() : 0);
            i3 = (i3 * 37) + (this.city != null ? this.city.hashCode() : 0);
            i3 = (i3 * 37) + (this.cityCode != null ? this.cityCode.hashCode() : 0);
            i3 = (i3 * 37) + (this.district != null ? this.district.hashCode() : 0);
            i3 *= 37;
            if (this.districtCode != null) {
                i2 = this.districtCode.hashCode();
            }
            i = i3 + i2;
            this.hashCode = i;
        }
        return i;
    }
}
