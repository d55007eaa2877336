/*
 * Wire protobuf message with the fields of ArrivingTypeInfo under tags 6 to 12, the limits as
 * Double and needAlert as Boolean. Unlike ArrivingTypeInfo's primitives, every field here starts
 * null, so an unset limit is distinct from 0.0. Fields are set directly, copied by the copy
 * constructor, or set by tag through fillTagValue; equals and hashCode cover all seven, with the
 * hash cached in the inherited hashCode field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArrivingTypeInfoPB extends Message {

    /**
     * Defaults of 0.0, empty string and false; the fields are not initialised to them and start
     * null.
     */
    public static final Double DEFAULT_LOWLIMIT = 0.0;
    public static final Double DEFAULT_HIGHLIMIT = 0.0;
    public static final String DEFAULT_TYPEVALUE = "";
    public static final String DEFAULT_ARRIVINGTYPEQUOTA = "";
    public static final Boolean DEFAULT_NEEDALERT = false;
    public static final String DEFAULT_ALERTTITLE = "";
    public static final String DEFAULT_ALERTDESC = "";

    public static final int TAG_LOWLIMIT = 6;
    public static final int TAG_HIGHLIMIT = 7;
    public static final int TAG_TYPEVALUE = 8;
    public static final int TAG_ARRIVINGTYPEQUOTA = 9;
    public static final int TAG_NEEDALERT = 10;
    public static final int TAG_ALERTTITLE = 11;
    public static final int TAG_ALERTDESC = 12;

    @ProtoField(tag = 6, type = Message.Datatype.DOUBLE)
    public Double lowLimit;

    @ProtoField(tag = 7, type = Message.Datatype.DOUBLE)
    public Double highLimit;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String typeValue;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String arrivingTypeQuota;

    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public Boolean needAlert;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String alertTitle;

    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String alertDesc;

    public ArrivingTypeInfoPB() {
        super();
    }

    /**
     * A null builder leaves all fields null; otherwise the seven references are copied.
     */
    public ArrivingTypeInfoPB(ArrivingTypeInfoPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.lowLimit = builder.lowLimit;
        this.highLimit = builder.highLimit;
        this.typeValue = builder.typeValue;
        this.arrivingTypeQuota = builder.arrivingTypeQuota;
        this.needAlert = builder.needAlert;
        this.alertTitle = builder.alertTitle;
        this.alertDesc = builder.alertDesc;
    }

    /**
     * The limits need a Double, so an Integer or String value for tag 6 or 7 throws
     * ClassCastException; unknown tags are ignored and null clears a field.
     */
    public ArrivingTypeInfoPB fillTagValue(int tagIndex, Object value) {
        switch (tagIndex) {
            case TAG_LOWLIMIT:
                lowLimit = (Double) value;
                break;
            case TAG_HIGHLIMIT:
                highLimit = (Double) value;
                break;
            case TAG_TYPEVALUE:
                typeValue = (String) value;
                break;
            case TAG_ARRIVINGTYPEQUOTA:
                arrivingTypeQuota = (String) value;
                break;
            case TAG_NEEDALERT:
                needAlert = (Boolean) value;
                break;
            case TAG_ALERTTITLE:
                alertTitle = (String) value;
                break;
            case TAG_ALERTDESC:
                alertDesc = (String) value;
                break;
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArrivingTypeInfoPB)) {
            return false;
        }
        ArrivingTypeInfoPB other = (ArrivingTypeInfoPB) o;
        // Limits compare with Double.equals, so 0.0 and -0.0 differ while two NaN values match.
        return equals(lowLimit, other.lowLimit) && equals(highLimit, other.highLimit)
                && equals(typeValue, other.typeValue) && equals(arrivingTypeQuota, other.arrivingTypeQuota)
                && equals(needAlert, other.needAlert) && equals(alertTitle, other.alertTitle)
                && equals(alertDesc, other.alertDesc);
    }

    @Override
    public int hashCode() {
        // Reused once non-zero; limits of 0.0 hash to 0 like null, so a message with only zero
        // limits set hashes to 0 and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Double hashes by folding its 64-bit pattern to 32 bits with an XOR of the two
            // halves, which is 0 for 0.0.
            result = lowLimit != null ? lowLimit.hashCode() : 0;
            result = result * 37 + (highLimit != null ? highLimit.hashCode() : 0);
            result = result * 37 + (typeValue != null ? typeValue.hashCode() : 0);
            result = result * 37 + (arrivingTypeQuota != null ? arrivingTypeQuota.hashCode() : 0);
            result = result * 37 + (needAlert != null ? needAlert.hashCode() : 0);
            result = result * 37 + (alertTitle != null ? alertTitle.hashCode() : 0);
            result = result * 37 + (alertDesc != null ? alertDesc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
