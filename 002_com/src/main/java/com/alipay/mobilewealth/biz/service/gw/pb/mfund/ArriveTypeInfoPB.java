/*
 * Holds one arriving-type entry in a money-fund message: low and high limits, a type value, a
 * quota string, a needAlert flag, and an alert title and description. Like the other messages, it
 * is filled by the copy constructor or tag by tag through fillTagValue. Its equality and cached
 * hash cover all seven fields in tag order. ArrivingTypePB holds a list of these entries.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

public final class ArriveTypeInfoPB extends Message {
    public static final String DEFAULT_ALERTDESC = "";
    public static final String DEFAULT_ALERTTITLE = "";
    /**
     * The limits and the quota are kept as strings, not numbers. No constructor applies these
     * defaults, so unset fields stay null.
     */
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
    public String alertDesc;
    public String alertTitle;
    public String arrivingTypeQuota;
    public String highLimit;
    public String lowLimit;
    public Boolean needAlert;
    public String typeValue;

    /**
     * Copies all seven references from the source; a null source leaves every field null.
     */
    public ArriveTypeInfoPB(ArriveTypeInfoPB parbundle) {
        super();
        if (parbundle != null) {
            this.lowLimit = parbundle.lowLimit;
            this.highLimit = parbundle.highLimit;
            this.typeValue = parbundle.typeValue;
            this.arrivingTypeQuota = parbundle.arrivingTypeQuota;
            this.needAlert = parbundle.needAlert;
            this.alertTitle = parbundle.alertTitle;
            this.alertDesc = parbundle.alertDesc;
        }
    }

    public ArriveTypeInfoPB() {
    }

    /**
     * Cases 1 to 7 match the TAG_ constants. Unknown tags are silently dropped, a wrong value type
     * throws ClassCastException, and returning this allows chained calls.
     */
    public final ArriveTypeInfoPB fillTagValue(int id, Object value) {
        switch (id) {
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

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ArriveTypeInfoPB)) {
            return false;
        }
        ArriveTypeInfoPB o = (ArriveTypeInfoPB) other;
        // All seven fields must match pairwise in tag order, and a null field matches only another
        // null field.
        if (equals((Object) this.lowLimit, (Object) o.lowLimit) && equals((Object) this.highLimit, (Object) o.highLimit) && equals((Object) this.typeValue, (Object) o.typeValue) && equals((Object) this.arrivingTypeQuota, (Object) o.arrivingTypeQuota) && equals((Object) this.needAlert, (Object) o.needAlert) && equals((Object) this.alertTitle, (Object) o.alertTitle) && equals((Object) this.alertDesc, (Object) o.alertDesc)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field; 0 means not yet computed, so a
        // true hash of 0 is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            String str = this.lowLimit;
            // Each field adds its hash, or 0 if null, and the total is multiplied by 37 before the
            // next field, with int overflow wrapping.
            int result = (str != null ? str.hashCode() : 0) * 37;
            String str2 = this.highLimit;
            int hashCode2 = (result + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.typeValue;
            int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 37;
            String str4 = this.arrivingTypeQuota;
            int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 37;
            Boolean bool = this.needAlert;
            int hashCode5 = (hashCode4 + (bool != null ? bool.hashCode() : 0)) * 37;
            String str5 = this.alertTitle;
            int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 37;
            String str6 = this.alertDesc;
            // alertDesc is added last with no multiply. For example, if only alertDesc is "a", the
            // result is 0*37+97 = 97.
            int result2 = hashCode6 + (str6 != null ? str6.hashCode() : 0);
            this.hashCode = result2;
            return result2;
        }
        return hashCode;
    }
}
