/*
 * Carries a set of string values for lower and upper limits, a type value and a quota, plus a
 * needAlert flag with alert title and description text, as a Wire protobuf message. Fields start
 * null and can be set one at a time through fillTagValue with tags 1 to 7. equals and hashCode
 * both cover all seven fields in tag order, and hashCode keeps its result in the field inherited
 * from Message.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ArriveTypeInfoPB extends Message {
    /**
     * The constructors never assign these DEFAULT_ values, so unset fields are null.
     */
    public static final String DEFAULT_ALERTDESC = "";
    public static final String DEFAULT_ALERTTITLE = "";
    public static final String DEFAULT_ARRIVINGTYPEQUOTA = "";
    public static final String DEFAULT_HIGHLIMIT = "";
    public static final String DEFAULT_LOWLIMIT = "";
    public static final Boolean DEFAULT_NEEDALERT = Boolean.valueOf(false);
    public static final String DEFAULT_TYPEVALUE = "";
    public static final int TAG_ALERTDESC = 7;
    public static final int TAG_ALERTTITLE = 6;
    public static final int TAG_ARRIVINGTYPEQUOTA = 4;
    public static final int TAG_HIGHLIMIT = 2;
    public static final int TAG_LOWLIMIT = 1;
    public static final int TAG_NEEDALERT = 5;
    public static final int TAG_TYPEVALUE = 3;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String alertDesc;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String alertTitle;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String arrivingTypeQuota;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String highLimit;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String lowLimit;
    @ProtoField(tag = 5, type = Datatype.BOOL)
    public Boolean needAlert;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String typeValue;

    public ArriveTypeInfoPB() {
    }

    /**
     * Copies the seven field references from other; a null other leaves every field null.
     */
    public ArriveTypeInfoPB(ArriveTypeInfoPB other) {
        super();
        if (other == null) {
            return;
        }
        this.lowLimit = other.lowLimit;
        this.highLimit = other.highLimit;
        this.typeValue = other.typeValue;
        this.arrivingTypeQuota = other.arrivingTypeQuota;
        this.needAlert = other.needAlert;
        this.alertTitle = other.alertTitle;
        this.alertDesc = other.alertDesc;
    }

    /**
     * Equal only when all seven fields match pairwise under the inherited equals helper; any other
     * type, or null, gives false.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArriveTypeInfoPB)) {
            return false;
        }
        ArriveTypeInfoPB other = (ArriveTypeInfoPB) o;
        if (equals(this.lowLimit, other.lowLimit) && equals(this.highLimit, other.highLimit) && equals(this.typeValue, other.typeValue) && equals(this.arrivingTypeQuota, other.arrivingTypeQuota) && equals(this.needAlert, other.needAlert) && equals(this.alertTitle, other.alertTitle) && equals(this.alertDesc, other.alertDesc)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the field for the given tag and returns this; unknown tags are ignored, and a
     * mismatched value type, such as a Boolean for tag 1, throws ClassCastException.
     */
    public final ArriveTypeInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.lowLimit = (String) value;
                break;
            case 2:
                this.highLimit = (String) value;
                break;
            case 3:
                this.typeValue = (String) value;
                break;
            case 4:
                this.arrivingTypeQuota = (String) value;
                break;
            case 5:
                this.needAlert = (Boolean) value;
                break;
            case 6:
                this.alertTitle = (String) value;
                break;
            case 7:
                this.alertDesc = (String) value;
                break;
        }
        return this;
    }

    /**
     * Computes h = h * 37 + fieldHash across the fields in tag order, a null field counting 0, and
     * caches the result in the inherited hashCode field; a result of 0 looks uncomputed, so an
     * all-null message rehashes on each call.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            int i2 = 0;
            if (this.lowLimit != null) {
                i = this.lowLimit.hashCode();
            } else {
                i = 0;
            }
            // i and i3 take turns as the running total and the current field's hash, and the
            // running total is multiplied by 37 before the next field is added.
            int i3 = i * 37;
            if (this.highLimit != null) {
                i = this.highLimit.hashCode();
            } else {
                i = 0;
            }
            i = (i3 + i) * 37;
            if (this.typeValue != null) {
                i3 = this.typeValue.hashCode();
            } else {
                i3 = 0;
            }
            i = (i + i3) * 37;
            if (this.arrivingTypeQuota != null) {
                i3 = this.arrivingTypeQuota.hashCode();
            } else {
                i3 = 0;
            }
            i = (i + i3) * 37;
            if (this.needAlert != null) {
                i3 = this.needAlert.hashCode();
            } else {
                i3 = 0;
            }
            // Example: with only needAlert set to false, its hash 1237 is multiplied by 37 here
            // and again for alertTitle, giving 1237 * 1369 = 1693453 when alertDesc is null.
            i = (i + i3) * 37;
            if (this.alertTitle != null) {
                i3 = this.alertTitle.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i + i3) * 37;
            if (this.alertDesc != null) {
                i2 = this.alertDesc.hashCode();
            }
            hashCode = i3 + i2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
