/*
 * Represents a vCard postal address as a Wire protobuf message with nine nullable fields under
 * tags 1 to 9: a label and label type, street, city, state, postal code, country, ISO country code
 * and a whole-address string. Values arrive through direct field writes, the copy constructor, or
 * fillTagValue keyed by tag. equals and hashCode both walk all nine fields in declaration order,
 * so a field added to one must be added to the other to keep equal messages hashing alike.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

/**
 * 邮寄地址
 */
public final class VcardPostalAddress extends Message {

    /**
     * Only labelType has a non-string default, and none of these defaults is assigned here, so a
     * fresh instance has all fields null.
     */
    public static final String DEFAULT_LABEL = "";
    public static final Integer DEFAULT_LABELTYPE = 0;
    public static final String DEFAULT_STREET = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_STATE = "";
    public static final String DEFAULT_POSTALCODE = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_ISOCOUNTRYCODE = "";
    public static final String DEFAULT_WHOLEADDRESS = "";

    /**
     * These numbers must stay in step with the case labels in fillTagValue, which switches on
     * these constants.
     */
    public static final int TAG_LABEL = 1;
    public static final int TAG_LABELTYPE = 2;
    public static final int TAG_STREET = 3;
    public static final int TAG_CITY = 4;
    public static final int TAG_STATE = 5;
    public static final int TAG_POSTALCODE = 6;
    public static final int TAG_COUNTRY = 7;
    public static final int TAG_ISOCOUNTRYCODE = 8;
    public static final int TAG_WHOLEADDRESS = 9;

    /**
     * 显示的标签
     */
    public String label;

    /**
     * 标签类型
     */
    public Integer labelType;

    /**
     * 街道
     */
    public String street;

    /**
     * 城市
     */
    public String city;

    /**
     * 州
     */
    public String state;

    /**
     * 邮编
     */
    public String postalCode;

    /**
     * 国家
     */
    public String country;

    /**
     * 国家地区代码码
     */
    public String ISOCountryCode;

    /**
     * 完整地址
     */
    public String wholeAddress;

    public VcardPostalAddress() {
    }

    /**
     * Makes a shallow copy in which the new instance shares the source's String and Integer
     * references, both of which are immutable. A null source leaves every field null.
     */
    public VcardPostalAddress(VcardPostalAddress source) {
        super();
        if (source != null) {
            this.label = source.label;
            this.labelType = source.labelType;
            this.street = source.street;
            this.city = source.city;
            this.state = source.state;
            this.postalCode = source.postalCode;
            this.country = source.country;
            this.ISOCountryCode = source.ISOCountryCode;
            this.wholeAddress = source.wholeAddress;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VcardPostalAddress)) {
            return false;
        }

        // Compares each field with the inherited two-argument equals helper, so two null fields
        // count as equal, and the chain stops at the first mismatch.
        final VcardPostalAddress o = (VcardPostalAddress) other;
        return equals(label, o.label) && equals(labelType, o.labelType) && equals(street, o.street) && equals(city, o.city) && equals(state, o.state)
               && equals(postalCode, o.postalCode) && equals(country, o.country) && equals(ISOCountryCode, o.ISOCountryCode) && equals(wholeAddress, o.wholeAddress);
    }

    /**
     * Writes one decoded value by its tag, and a null value clears that field. A value of the
     * wrong class fails at the cast with ClassCastException, and tags outside 1 to 9 fall to the
     * default branch and are ignored.
     */
    public final VcardPostalAddress fillTagValue(final int tag, final Object value) {
        final VcardPostalAddress b = this;
        switch (tag) {
        case TAG_LABEL: {
            b.label = (String) value;
            break;
        }
        case TAG_LABELTYPE: {
            b.labelType = (Integer) value;
            break;
        }
        case TAG_STREET: {
            b.street = (String) value;
            break;
        }
        case TAG_CITY: {
            b.city = (String) value;
            break;
        }
        case TAG_STATE: {
            b.state = (String) value;
            break;
        }
        case TAG_POSTALCODE: {
            b.postalCode = (String) value;
            break;
        }
        case TAG_COUNTRY: {
            b.country = (String) value;
            break;
        }
        case TAG_ISOCOUNTRYCODE: {
            b.ISOCountryCode = (String) value;
            break;
        }
        case TAG_WHOLEADDRESS: {
            b.wholeAddress = (String) value;
            break;
        }
        default:
            break;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // Caches the result in the inherited hashCode field. Each step multiplies the running
        // result by 37 and adds the next field's hash, with null adding 0. For example, if only
        // label "a" is set the hash is 97 times 37 to the eighth power, wrapped on int overflow.
        if (hash == 0) {
            int result = label != null ? label.hashCode() : 0;
            result = result * 37 + (labelType != null ? labelType.hashCode() : 0);
            result = result * 37 + (street != null ? street.hashCode() : 0);
            result = result * 37 + (city != null ? city.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (postalCode != null ? postalCode.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (ISOCountryCode != null ? ISOCountryCode.hashCode() : 0);
            result = result * 37 + (wholeAddress != null ? wholeAddress.hashCode() : 0);
            this.hashCode = hash = result;
        }
        return hash;
    }
}
