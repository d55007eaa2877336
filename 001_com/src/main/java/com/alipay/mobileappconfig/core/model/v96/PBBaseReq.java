/*
 * Base request data sent with requests such as PBAppBaseInfoReq: platform, pre flag, width and
 * four location strings, on protobuf tags 1 to 7. Values arrive through the copy constructor or
 * fillTagValue. equals and hashCode process the fields in tag order, and the hash is cached in the
 * inherited hashCode field until the object is discarded.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBBaseReq extends Message {
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_POSITION = "";
    public static final Boolean DEFAULT_PRE = false;
    public static final String DEFAULT_PROVINCE = "";
    public static final Integer DEFAULT_WIDTH = 0;
    /**
     * These constants must match the tags in the ProtoField annotations and the case labels in
     * fillTagValue.
     */
    public static final int TAG_CITY = 7;
    public static final int TAG_COUNTRY = 5;
    public static final int TAG_PLATFORM = 1;
    public static final int TAG_POSITION = 4;
    public static final int TAG_PRE = 2;
    public static final int TAG_PROVINCE = 6;
    public static final int TAG_WIDTH = 3;
    /**
     * Declaration order is alphabetical, but every method here handles the fields by tag:
     * platform, pre, width, position, country, province, city.
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String city;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String country;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String platform;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String position;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean pre;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String province;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer width;

    public PBBaseReq() {
    }

    /**
     * All seven fields are immutable Strings, Booleans or Integers, so copying references shares
     * no mutable state. A null source leaves every field null.
     */
    public PBBaseReq(PBBaseReq source) {
        super();
        if (source == null) {
            return;
        }
        this.platform = source.platform;
        this.pre = source.pre;
        this.width = source.width;
        this.position = source.position;
        this.country = source.country;
        this.province = source.province;
        this.city = source.city;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof PBBaseReq)) {
                return false;
            }
            PBBaseReq that = (PBBaseReq) other;
            // Fields are compared in tag order, and evaluation stops at the first one that
            // differs. Objects of another type, or null, return false at once.
            if (!equals(this.platform, that.platform) || !equals(this.pre, that.pre) || !equals(this.width, that.width) || !equals(this.position, that.position) || !equals(this.country, that.country) || !equals(this.province, that.province) || !equals(this.city, that.city)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tag 3 expects an Integer and tag 2 a Boolean, and the rest expect Strings. A mismatched type
     * throws ClassCastException. Unknown tags are skipped, and this is returned for chaining.
     */
    public final PBBaseReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.platform = (String) value;
                break;
            case 2:
                this.pre = (Boolean) value;
                break;
            case 3:
                this.width = (Integer) value;
                break;
            case 4:
                this.position = (String) value;
                break;
            case 5:
                this.country = (String) value;
                break;
            case 6:
                this.province = (String) value;
                break;
            case 7:
                this.city = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // The cache is not cleared when fields change. Because zero means not computed, an
        // all-null message hashes to 0 every time and is never cached.
        if (result == 0) {
            String platformValue = this.platform;
            int hashCode = (platformValue != null ? platformValue.hashCode() : 0) * 37;
            Boolean preValue = this.pre;
            // An explicit pre of false contributes Boolean's hash, 1237, while null contributes 0,
            // so the two cases hash differently.
            int hashCode2 = (hashCode + (preValue != null ? preValue.hashCode() : 0)) * 37;
            Integer widthValue = this.width;
            // Later fields multiply this term by 37 three more times. With only width set to 1,
            // the result is 37 to the power 4, which is 1874161.
            int hashCode3 = (hashCode2 + (widthValue != null ? widthValue.hashCode() : 0)) * 37;
            String positionValue = this.position;
            int hashCode4 = (hashCode3 + (positionValue != null ? positionValue.hashCode() : 0)) * 37;
            String countryValue = this.country;
            int hashCode5 = (hashCode4 + (countryValue != null ? countryValue.hashCode() : 0)) * 37;
            String provinceValue = this.province;
            int hashCode6 = (hashCode5 + (provinceValue != null ? provinceValue.hashCode() : 0)) * 37;
            String cityValue = this.city;
            // The city hash is added last with no multiplication, so a message with only city set
            // to "a" hashes to 97.
            result = hashCode6 + (cityValue != null ? cityValue.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
