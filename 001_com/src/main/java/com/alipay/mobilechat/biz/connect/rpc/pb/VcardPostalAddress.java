/*
 * Holds one postal address of a vCard as a Wire protobuf message with nine optional fields, each
 * bound to a wire tag by its ProtoField annotation. Instances start empty and are filled one tag
 * at a time through fillTagValue, or are copied from another instance. Equality compares all nine
 * fields, and hashCode mixes the same fields in tag order and caches the result in the hashCode
 * field inherited from Message, so the two agree on which addresses are equal.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class VcardPostalAddress extends Message {
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_ISOCOUNTRYCODE = "";
    public static final String DEFAULT_LABEL = "";
    public static final Integer DEFAULT_LABELTYPE = Integer.valueOf(0);
    public static final String DEFAULT_POSTALCODE = "";
    public static final String DEFAULT_STATE = "";
    public static final String DEFAULT_STREET = "";
    public static final String DEFAULT_WHOLEADDRESS = "";
    /**
     * The TAG_ constants repeat the numbers in the ProtoField annotations and the fillTagValue
     * cases; changing one without the others makes that field's value land in the wrong place.
     */
    public static final int TAG_CITY = 4;
    public static final int TAG_COUNTRY = 7;
    public static final int TAG_ISOCOUNTRYCODE = 8;
    public static final int TAG_LABEL = 1;
    public static final int TAG_LABELTYPE = 2;
    public static final int TAG_POSTALCODE = 6;
    public static final int TAG_STATE = 5;
    public static final int TAG_STREET = 3;
    public static final int TAG_WHOLEADDRESS = 9;
    /**
     * Fields are declared in name order, but the copy constructor, hashCode and equals handle them
     * in tag order 1 to 9.
     */
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String ISOCountryCode;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String city;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String country;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String label;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer labelType;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String postalCode;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String state;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String street;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String wholeAddress;

    public VcardPostalAddress() {
    }

    /**
     * Copies each field reference from source; a null source yields an instance with every field
     * null, the same as the no-argument constructor.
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

    /**
     * Sets the field for the given wire tag and returns this so calls can be chained. An unknown
     * tag leaves the object unchanged, a null value clears the field, and a value of the wrong
     * type throws ClassCastException, for example tag 2 given a String.
     */
    public final VcardPostalAddress fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.label = (String) value;
                break;
            case 2:
                this.labelType = (Integer) value;
                break;
            case 3:
                this.street = (String) value;
                break;
            case 4:
                this.city = (String) value;
                break;
            case 5:
                this.state = (String) value;
                break;
            case 6:
                this.postalCode = (String) value;
                break;
            case 7:
                this.country = (String) value;
                break;
            case 8:
                this.ISOCountryCode = (String) value;
                break;
            case 9:
                this.wholeAddress = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // A cached value of zero means not yet computed, so an address whose fields hash to zero,
        // such as one with every field null, is recomputed on every call.
        int h = this.hashCode;
        if (h == 0) {
            int labelHash = this.label != null ? this.label.hashCode() : 0;
            int labelTypeHash = this.labelType != null ? this.labelType.hashCode() : 0;
            int streetHash = this.street != null ? this.street.hashCode() : 0;
            int cityHash = this.city != null ? this.city.hashCode() : 0;
            int stateHash = this.state != null ? this.state.hashCode() : 0;
            int postalCodeHash = this.postalCode != null ? this.postalCode.hashCode() : 0;
            int countryHash = this.country != null ? this.country.hashCode() : 0;
            int isoCountryCodeHash = this.ISOCountryCode != null ? this.ISOCountryCode.hashCode() : 0;
            int wholeAddressHash = this.wholeAddress != null ? this.wholeAddress.hashCode() : 0;
            // Horner-style mix with multiplier 37 in tag order, so label is weighted by 37 to the
            // eighth power and wholeAddress by 1; with only wholeAddress set to "a" the result is
            // 97, and larger values wrap on int overflow.
            h = ((((((((labelHash * 37 + labelTypeHash) * 37 + streetHash) * 37 + cityHash) * 37 + stateHash) * 37
                    + postalCodeHash) * 37 + countryHash) * 37 + isoCountryCodeHash) * 37) + wholeAddressHash;
            this.hashCode = h;
        }
        return h;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VcardPostalAddress)) {
            return false;
        }
        VcardPostalAddress o = (VcardPostalAddress) other;
        // Each pair goes through the null-tolerant equals helper from Message, so a null field
        // matches only a null field on the other side; evaluation stops at the first mismatch.
        if (equals(this.label, o.label) && equals(this.labelType, o.labelType) && equals(this.street, o.street) && equals(this.city, o.city) && equals(this.state, o.state) && equals(this.postalCode, o.postalCode) && equals(this.country, o.country) && equals(this.ISOCountryCode, o.ISOCountryCode) && equals(this.wholeAddress, o.wholeAddress)) {
            return true;
        }
        return false;
    }
}
