/*
 * Wire protobuf message for a city: identifier, name, pinyin, type, a mainland flag and a
 * business-area id, each with a numeric tag. Fields can be set one at a time through fillTagValue,
 * keyed by the tag constants, or copied from another instance. Equality compares all six fields,
 * and the hash combines them in the same order and is cached in the field inherited from Message.
 */
package com.alipay.mobilecsa.common.service.rpc.model.city;

import com.squareup.wire.Message;

public final class PBCityInfoPB extends Message {

    /**
     * Default values per field: empty strings for the text fields and false for the mainland flag.
     * The fields themselves start out null.
     */
    public static final String DEFAULT_CITYID = "";

    public static final String DEFAULT_CITYNAME = "";

    public static final String DEFAULT_PINYIN = "";

    public static final String DEFAULT_CITYTYPE = "";

    public static final Boolean DEFAULT_CHINESEMAINLAND = false;

    public static final String DEFAULT_BUSINESSAREAID = "";

    /**
     * Protobuf field numbers 1 to 6, one for each field; fillTagValue switches on these.
     */
    public static final int TAG_CITYID = 1;

    public static final int TAG_CITYNAME = 2;

    public static final int TAG_PINYIN = 3;

    public static final int TAG_CITYTYPE = 4;

    public static final int TAG_CHINESEMAINLAND = 5;

    public static final int TAG_BUSINESSAREAID = 6;

    public String cityId;

    public String cityName;

    public String pinYin;

    public String cityType;

    public Boolean chineseMainLand;

    public String businessAreaId;

    public PBCityInfoPB() {
    }

    /**
     * Copies each field reference from other. A null other leaves every field null, as the
     * no-argument constructor does.
     */
    public PBCityInfoPB(PBCityInfoPB other) {
        super();
        if (other == null)
            return;
        this.cityId = other.cityId;
        this.cityName = other.cityName;
        this.pinYin = other.pinYin;
        this.cityType = other.cityType;
        this.chineseMainLand = other.chineseMainLand;
        this.businessAreaId = other.businessAreaId;
    }

    /**
     * Assigns value to the field chosen by tag and returns this, so calls can chain. An unknown
     * tag is ignored, and a value of the wrong type throws ClassCastException. For example,
     * fillTagValue(2, "x") sets cityName to "x".
     */
    public final PBCityInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_CITYID:
                cityId = ((String) value);
                break;
            case TAG_CITYNAME:
                cityName = ((String) value);
                break;
            case TAG_PINYIN:
                pinYin = ((String) value);
                break;
            case TAG_CITYTYPE:
                cityType = ((String) value);
                break;
            case TAG_CHINESEMAINLAND:
                chineseMainLand = ((Boolean) value);
                break;
            case TAG_BUSINESSAREAID:
                businessAreaId = ((String) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object o) {

        if (o == this)
            return true;
        if (!(o instanceof PBCityInfoPB))
            return false;
        PBCityInfoPB other = (PBCityInfoPB) o;
        // Compares field by field with the inherited two-argument equals helper, so two null
        // fields count as equal.
        return (equals(cityId, other.cityId)) && (equals(cityName, other.cityName))
               && (equals(pinYin, other.pinYin)) && (equals(cityType, other.cityType))
               && (equals(chineseMainLand, other.chineseMainLand))
               && (equals(businessAreaId, other.businessAreaId));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means the hash has not been computed yet, so it is built once and cached; fields
        // changed after that are not reflected. Null fields add 0. For example, with only cityType
        // "a" set, the hash is (97*37+0)*37+0 = 132793.
        if (hashCode == 0) {

            hashCode = (cityId != null ? cityId.hashCode() : 0);
            hashCode = hashCode * 37 + (cityName != null ? cityName.hashCode() : 0);
            hashCode = hashCode * 37 + (pinYin != null ? pinYin.hashCode() : 0);
            hashCode = hashCode * 37 + (cityType != null ? cityType.hashCode() : 0);
            hashCode = hashCode * 37 + (chineseMainLand != null ? chineseMainLand.hashCode() : 0);
            hashCode = hashCode * 37 + (businessAreaId != null ? businessAreaId.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
