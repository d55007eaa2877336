/*
 * Models an accessibility check result as eight fields: a success flag, three result strings, an
 * integer show type, a nested MapStringString of extra info, an accessible flag and a URL.
 * fillTagValue assigns a field for each of the eight tag numbers, equals compares all eight in the
 * same order, and hashCode folds them with multiplier 37 into the inherited cache. The extra info
 * field takes the MapStringString from this same package.
 */
package com.alipay.distinguishprod.common.service.gw.result.accessibility;

import com.squareup.wire.Message;

public final class InspectResultPB extends Message {

    public static final int TAG_SUCCESS = 6;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_EXTRAINFO = 11;
    /**
     * Tag numbers jump from 11 to 31; fillTagValue accepts only these eight values and ignores any
     * other.
     */
    public static final int TAG_ISACCESSIBLE = 31;
    public static final int TAG_DEFAULTURL = 32;
    
    /**
     * Defaults for the matching fields; the fields themselves start as null, not as these values.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_ISACCESSIBLE = false;
    public static final String DEFAULT_DEFAULTURL = "";
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public MapStringString extraInfo;
    public Boolean isAccessible;
    public String defaultUrl;

    public InspectResultPB() {
    }

    /**
     * Every field is copied by reference, so both messages point at one nested MapStringString
     * object. A null other leaves all eight fields null.
     */
    public InspectResultPB(InspectResultPB other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.resultView = other.resultView;
            this.showType = other.showType;
            this.extraInfo = other.extraInfo;
            this.isAccessible = other.isAccessible;
            this.defaultUrl = other.defaultUrl;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof InspectResultPB)) {
            return false;
        } else {
            InspectResultPB other = (InspectResultPB) o;
            // Compares each pair through the inherited two-argument equals helper and stops at the
            // first mismatch.
            return this.equals(this.success, other.success) && this.equals(this.resultCode, other.resultCode) && this.equals(this.resultDesc, other.resultDesc) && this.equals(this.resultView, other.resultView) && this.equals(this.showType, other.showType) && this.equals(this.extraInfo, other.extraInfo) && this.equals(this.isAccessible, other.isAccessible) && this.equals(this.defaultUrl, other.defaultUrl);
        }
    }

    /**
     * Each known tag casts value to its field's type; a wrong type throws ClassCastException and
     * leaves that field as it was. Unknown tags are skipped, and this is returned for chaining.
     */
    public final InspectResultPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_RESULTVIEW:
                this.resultView = (String) value;
                break;
            case TAG_SHOWTYPE:
                this.showType = (Integer) value;
                break;
            case TAG_EXTRAINFO:
                this.extraInfo = (MapStringString) value;
                break;
            case TAG_ISACCESSIBLE:
                this.isAccessible = (Boolean) value;
                break;
            case TAG_DEFAULTURL:
                this.defaultUrl = (String) value;
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Folds the fields in declaration order as h = h*37 + fieldHash, where null counts as
            // 0 and int overflow wraps. Example: showType 2 with every other field null gives
            // 2*37^3 = 101306, because three more fields follow it.
            int result1 = this.success != null ? this.success.hashCode() : 0;
            result1 *= 37;
            result1 += this.resultCode != null ? this.resultCode.hashCode() : 0;
            result1 *= 37;
            result1 += this.resultDesc != null ? this.resultDesc.hashCode() : 0;
            result1 *= 37;
            result1 += this.resultView != null ? this.resultView.hashCode() : 0;
            result1 *= 37;
            result1 += this.showType != null ? this.showType.hashCode() : 0;
            result1 *= 37;
            result1 += this.extraInfo != null ? this.extraInfo.hashCode() : 0;
            result1 *= 37;
            result1 += this.isAccessible != null ? this.isAccessible.hashCode() : 0;
            result1 *= 37;
            result1 += this.defaultUrl != null ? this.defaultUrl.hashCode() : 0;
            result = result1;
            // Stored so later calls skip the fold; a result of exactly 0 is recomputed each time.
            this.hashCode = result;
        }

        return result;
    }
}
