/*
 * Carries the reply to a verify login. It holds the same result group as the trend response
 * (success, codes, texts, show type) plus a trust flag, identifiers, a date, a max age and a sign
 * string. Values arrive one tag at a time through fillTagValue or all at once through the copy
 * constructor. equals and hashCode both read all twelve fields in the same order, and the hash is
 * kept in the inherited hashCode field once computed.
 */
package com.alipay.finscbff.stock.verify;

import com.squareup.wire.Message;

public final class VerifyResponsePB extends Message {
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_MAXAGE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final String DEFAULT_SIGN = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Boolean DEFAULT_TRUST = false;
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_UUID = "";
    public static final String DEFAULT_VERIFYID = "";
    /**
     * Tags 1 to 12 each map to one field; date is tag 10 and is a String here, unlike the Long
     * date in stockTrendItemPB.
     */
    public static final int TAG_DATE = 10;
    public static final int TAG_MAXAGE = 11;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SIGN = 12;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TRUST = 6;
    public static final int TAG_USERID = 9;
    public static final int TAG_UUID = 7;
    public static final int TAG_VERIFYID = 8;
    /**
     * A new instance has every field null; the DEFAULT_ values, such as false for success and
     * trust, are not applied by the constructors.
     */
    public String date;
    public String maxAge;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public String sign;
    public Boolean success;
    public Boolean trust;
    public String userId;
    public String uuid;
    public String verifyId;

    public VerifyResponsePB() {
    }

    public VerifyResponsePB(VerifyResponsePB message) {
        super();
        // With a null source every field stays null; all twelve values are copied by reference,
        // and the cached hash is not carried over.
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
            this.showType = message.showType;
            this.trust = message.trust;
            this.uuid = message.uuid;
            this.verifyId = message.verifyId;
            this.userId = message.userId;
            this.date = message.date;
            this.maxAge = message.maxAge;
            this.sign = message.sign;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifyResponsePB)) {
            return false;
        }
        VerifyResponsePB other = (VerifyResponsePB) obj;
        // Compares field by field in the same order as hashCode, ending at the first field that
        // differs.
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.resultDesc, other.resultDesc) && equals(this.resultView, other.resultView) && equals(this.showType, other.showType) && equals(this.trust, other.trust) && equals(this.uuid, other.uuid) && equals(this.verifyId, other.verifyId) && equals(this.userId, other.userId) && equals(this.date, other.date) && equals(this.maxAge, other.maxAge) && equals(this.sign, other.sign);
    }

    /** Sets the field identified by its protobuf tag; unknown tags are ignored. */
    public final VerifyResponsePB fillTagValue(int tag, Object value) {
        switch (tag) {
            // success and trust take Boolean values and showType takes an Integer; any other type
            // throws ClassCastException at the cast.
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
            case TAG_TRUST:
                this.trust = (Boolean) value;
                break;
            case TAG_UUID:
                this.uuid = (String) value;
                break;
            case TAG_VERIFYID:
                this.verifyId = (String) value;
                break;
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_DATE:
                this.date = (String) value;
                break;
            case TAG_MAXAGE:
                this.maxAge = (String) value;
                break;
            case TAG_SIGN:
                this.sign = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means not computed yet, and nothing here resets it, so fields must be set before
        // the first call for the hash to stay consistent with equals.
        if (result == 0) {
            // Worked start: success true hashes to 1231 and false to 1237, then each later field
            // multiplies the running value by 37 and adds its own hash, wrapping on int overflow.
            // With success false and everything else null, the value is 1237 times 37 to the
            // eleventh power, truncated to 32 bits.
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
            result = result * 37 + (this.showType != null ? this.showType.hashCode() : 0);
            result = result * 37 + (this.trust != null ? this.trust.hashCode() : 0);
            result = result * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
            result = result * 37 + (this.verifyId != null ? this.verifyId.hashCode() : 0);
            result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            result = result * 37 + (this.date != null ? this.date.hashCode() : 0);
            result = result * 37 + (this.maxAge != null ? this.maxAge.hashCode() : 0);
            // sign is mixed in last, so changing it alone changes only the final addition.
            result = result * 37 + (this.sign != null ? this.sign.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
