/*
 * Holds one set of fund-arrival options as a Wire protobuf message: amount limits, a type value, a
 * quota, alert text and channel flags, all kept as nullable strings and Booleans. Decoding code
 * builds an instance by calling fillTagValue once for each field number read, and the same numbers
 * appear in the TAG constants and the ProtoField annotations. equals compares every field.
 * hashCode combines every field and caches the result in the hash field inherited from Message.
 * Because that cache is never cleared, all fields should be set before hashCode is first called.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ArrivingTypeInfoV993PB extends Message {
    /**
     * String defaults are empty and Boolean defaults are false, but the fields themselves start as
     * null. equals therefore treats an unset field as different from one set to its default.
     */
    public static final String DEFAULT_ALERTDESC = "";
    public static final String DEFAULT_ALERTTITLE = "";
    public static final String DEFAULT_ARRIVINGTYPEQUOTA = "";
    public static final Boolean DEFAULT_CHANNELDEFAULT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_CHANNELENABLE = Boolean.valueOf(false);
    public static final String DEFAULT_CHANNELNAME = "";
    public static final String DEFAULT_HIGHLIMIT = "";
    public static final String DEFAULT_HIGHLIMITEXCEEDCONTENT = "";
    public static final String DEFAULT_LOWLIMIT = "";
    public static final Boolean DEFAULT_NEEDALERT = Boolean.valueOf(false);
    public static final String DEFAULT_TYPEVALUE = "";
    /**
     * Each TAG value repeats the tag in its field's ProtoField annotation and is a case label in
     * fillTagValue, so renumbering a field means changing all three places.
     */
    public static final int TAG_ALERTDESC = 13;
    public static final int TAG_ALERTTITLE = 12;
    public static final int TAG_ARRIVINGTYPEQUOTA = 10;
    public static final int TAG_CHANNELDEFAULT = 14;
    public static final int TAG_CHANNELENABLE = 15;
    public static final int TAG_CHANNELNAME = 16;
    public static final int TAG_HIGHLIMIT = 7;
    public static final int TAG_HIGHLIMITEXCEEDCONTENT = 8;
    public static final int TAG_LOWLIMIT = 6;
    public static final int TAG_NEEDALERT = 11;
    public static final int TAG_TYPEVALUE = 9;
    @ProtoField(tag = 13, type = Datatype.STRING)
    public String alertDesc;
    @ProtoField(tag = 12, type = Datatype.STRING)
    public String alertTitle;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String arrivingTypeQuota;
    @ProtoField(tag = 14, type = Datatype.BOOL)
    public Boolean channelDefault;
    @ProtoField(tag = 15, type = Datatype.BOOL)
    public Boolean channelEnable;
    @ProtoField(tag = 16, type = Datatype.STRING)
    public String channelName;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String highLimit;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String highLimitExceedContent;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String lowLimit;
    @ProtoField(tag = 11, type = Datatype.BOOL)
    public Boolean needAlert;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String typeValue;

    public ArrivingTypeInfoV993PB() {
    }

    /**
     * Makes a shallow copy of all eleven fields, so the copy holds the same String and Boolean
     * objects as the source. A null source leaves every field null. The cached hash is not copied,
     * so the copy computes its own.
     */
    public ArrivingTypeInfoV993PB(ArrivingTypeInfoV993PB other) {
        super();
        if (other != null) {
            this.lowLimit = other.lowLimit;
            this.highLimit = other.highLimit;
            this.highLimitExceedContent = other.highLimitExceedContent;
            this.typeValue = other.typeValue;
            this.arrivingTypeQuota = other.arrivingTypeQuota;
            this.needAlert = other.needAlert;
            this.alertTitle = other.alertTitle;
            this.alertDesc = other.alertDesc;
            this.channelDefault = other.channelDefault;
            this.channelEnable = other.channelEnable;
            this.channelName = other.channelName;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrivingTypeInfoV993PB)) {
            return false;
        }
        ArrivingTypeInfoV993PB o = (ArrivingTypeInfoV993PB) obj;
        // Equal only if all eleven fields match pair by pair; checking stops at the first
        // mismatch.
        if (equals(this.lowLimit, o.lowLimit) && equals(this.highLimit, o.highLimit) && equals(this.highLimitExceedContent, o.highLimitExceedContent) && equals(this.typeValue, o.typeValue) && equals(this.arrivingTypeQuota, o.arrivingTypeQuota) && equals(this.needAlert, o.needAlert) && equals(this.alertTitle, o.alertTitle) && equals(this.alertDesc, o.alertDesc) && equals(this.channelDefault, o.channelDefault) && equals(this.channelEnable, o.channelEnable) && equals(this.channelName, o.channelName)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the field whose tag matches and returns this so calls can be chained. An unknown tag is
     * ignored, a null value clears the field, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public final ArrivingTypeInfoV993PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.lowLimit = (String) value;
                break;
            case 7:
                this.highLimit = (String) value;
                break;
            case 8:
                this.highLimitExceedContent = (String) value;
                break;
            case 9:
                this.typeValue = (String) value;
                break;
            case 10:
                this.arrivingTypeQuota = (String) value;
                break;
            case 11:
                this.needAlert = (Boolean) value;
                break;
            case 12:
                this.alertTitle = (String) value;
                break;
            case 13:
                this.alertDesc = (String) value;
                break;
            case 14:
                this.channelDefault = (Boolean) value;
                break;
            case 15:
                this.channelEnable = (Boolean) value;
                break;
            case 16:
                this.channelName = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A stored value of zero means no hash has been computed yet. A message whose computed
        // hash is zero, such as one with every field null, is hashed again on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int result2;
        int result3;
        int result4;
        int result5;
        int result6;
        int result7;
        int result8;
        int result9;
        if (this.lowLimit != null) {
            hashCode = this.lowLimit.hashCode();
        } else {
            hashCode = 0;
        }
        // result is reused here to hold the highLimit hash once the cache check has passed.
        if (this.highLimit != null) {
            result = this.highLimit.hashCode();
        } else {
            result = 0;
        }
        if (this.highLimitExceedContent != null) {
            result2 = this.highLimitExceedContent.hashCode();
        } else {
            result2 = 0;
        }
        if (this.typeValue != null) {
            result3 = this.typeValue.hashCode();
        } else {
            result3 = 0;
        }
        if (this.arrivingTypeQuota != null) {
            result4 = this.arrivingTypeQuota.hashCode();
        } else {
            result4 = 0;
        }
        if (this.needAlert != null) {
            result5 = this.needAlert.hashCode();
        } else {
            result5 = 0;
        }
        if (this.alertTitle != null) {
            result6 = this.alertTitle.hashCode();
        } else {
            result6 = 0;
        }
        if (this.alertDesc != null) {
            result7 = this.alertDesc.hashCode();
        } else {
            result7 = 0;
        }
        if (this.channelDefault != null) {
            result8 = this.channelDefault.hashCode();
        } else {
            result8 = 0;
        }
        if (this.channelEnable != null) {
            result9 = this.channelEnable.hashCode();
        } else {
            result9 = 0;
        }
        if (this.channelName != null) {
            i = this.channelName.hashCode();
        }
        // Folds the field hashes in declaration order as h = h * 37 + next, starting from
        // lowLimit, and a null field adds 0. For example, if only channelName is set, to "a",
        // every earlier term is 0 and the result is 97.
        result = (result9 + (result8 + (result7 + (result6 + (result5 + (result4 + (result3 + (result2 + (result + hashCode * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37 + i;
        // Cached for all later calls; later writes to fields do not update it.
        this.hashCode = result;
        return result;
    }
}
