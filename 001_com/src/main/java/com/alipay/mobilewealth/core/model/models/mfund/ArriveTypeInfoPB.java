/*
 * Wire protobuf message with seven fields under tags 6 to 12: lower and upper limits and a quota
 * carried as strings, a type value, and an optional alert made of a Boolean flag, title and
 * description. Fields start null and are set directly, copied by the copy constructor, or set by
 * tag through fillTagValue. equals and hashCode cover all seven fields, with the hash cached in
 * the inherited hashCode field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArriveTypeInfoPB extends Message {

    /**
     * Defaults per field, empty string or false; the fields are not initialised to them, so unset
     * fields, needAlert included, are null.
     */
    public static final String DEFAULT_LOWLIMIT = "";
    public static final String DEFAULT_HIGHLIMIT = "";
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

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String lowLimit;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String highLimit;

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

    public ArriveTypeInfoPB() {
        super();
    }

    /**
     * A null builder leaves all fields null; otherwise each of the seven references is copied.
     */
    public ArriveTypeInfoPB(ArriveTypeInfoPB builder) {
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
     * Tags 1 to 5 and above 12 are ignored. needAlert needs a Boolean and every other tag a
     * String, or a ClassCastException is thrown; null clears the field.
     */
    public ArriveTypeInfoPB fillTagValue(int tagIndex, Object value) {
        switch (tagIndex) {
            case TAG_LOWLIMIT:
                lowLimit = (String) value;
                break;
            case TAG_HIGHLIMIT:
                highLimit = (String) value;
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
        if (!(o instanceof ArriveTypeInfoPB)) {
            return false;
        }
        ArriveTypeInfoPB other = (ArriveTypeInfoPB) o;
        // needAlert is compared as a Boolean, so null and false are different values here.
        return equals(lowLimit, other.lowLimit) && equals(highLimit, other.highLimit)
                && equals(typeValue, other.typeValue) && equals(arrivingTypeQuota, other.arrivingTypeQuota)
                && equals(needAlert, other.needAlert) && equals(alertTitle, other.alertTitle)
                && equals(alertDesc, other.alertDesc);
    }

    @Override
    public int hashCode() {
        // Reused once non-zero; a result of 0, such as with every field null, is recomputed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = lowLimit != null ? lowLimit.hashCode() : 0;
            result = result * 37 + (highLimit != null ? highLimit.hashCode() : 0);
            result = result * 37 + (typeValue != null ? typeValue.hashCode() : 0);
            result = result * 37 + (arrivingTypeQuota != null ? arrivingTypeQuota.hashCode() : 0);
            result = result * 37 + (needAlert != null ? needAlert.hashCode() : 0);
            result = result * 37 + (alertTitle != null ? alertTitle.hashCode() : 0);
            // Example: only needAlert set to true gives Boolean's hash 1231, then two
            // multiplications by 37 for the later fields, 1231 * 1369 = 1685239.
            result = result * 37 + (alertDesc != null ? alertDesc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
