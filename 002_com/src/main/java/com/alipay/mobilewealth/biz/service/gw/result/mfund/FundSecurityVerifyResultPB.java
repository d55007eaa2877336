/*
 * Wire protobuf message for a fund security verification result: status fields, a follow-up
 * action, a password token creator, a form token, an extra-info string map and two verification
 * identifiers. fillTagValue sets one field per call from its tag number, and public fields may
 * also be assigned directly. The copy constructor, fillTagValue, equals and hashCode all cover the
 * same eleven fields. A new field has to go into all four and into the TAG_ constants. hashCode
 * caches its result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.squareup.wire.Message;

public final class FundSecurityVerifyResultPB extends Message {
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_SECURITYID = "";
    public static final String DEFAULT_SECURITYVERIFYID = "";
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * Tag numbers are this message's field numbers: 11 is absent and securityId jumps to 31. Tag
     * 31 means cacheTime, an Integer, in TrafficSwitchResultPB, so a tag only has meaning within
     * one message type.
     */
    public static final int TAG_EXTRAINFO = 15;
    public static final int TAG_FOLLOWACTION = 12;
    public static final int TAG_FORMTOKEN = 14;
    public static final int TAG_PASSWORDTOKENCREATOR = 13;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SECURITYID = 31;
    public static final int TAG_SECURITYVERIFYID = 16;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_SUCCESS = 6;
    /**
     * This is the MapStringString from this package, not the request-package class of the same
     * name used by TrafficSwitchResultPB. A value passed for tag 15 must be this type or the cast
     * fails.
     */
    public MapStringString extraInfo;
    public String followAction;
    public String formToken;
    public PasswordTokenCreatorPB passwordTokenCreator;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String securityId;
    public String securityVerifyId;
    public Integer showType;
    public Boolean success;

    /**
     * Shallow copy: every field, including the passwordTokenCreator and extraInfo objects, is
     * shared by reference with other, so changes inside those nested objects show in both. A null
     * other leaves every field null, as the no-argument constructor does.
     */
    public FundSecurityVerifyResultPB(FundSecurityVerifyResultPB other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.resultView = other.resultView;
            this.showType = other.showType;
            this.followAction = other.followAction;
            this.passwordTokenCreator = other.passwordTokenCreator;
            this.formToken = other.formToken;
            this.extraInfo = other.extraInfo;
            this.securityVerifyId = other.securityVerifyId;
            this.securityId = other.securityId;
        }
    }

    public FundSecurityVerifyResultPB() {
    }

    /**
     * Sets only the field named by tag, casting value to that field's type. A wrong type throws
     * ClassCastException, and null clears the field. An unlisted tag such as 11 changes nothing.
     * Returning this allows chaining, e.g. fillTagValue(6, true).fillTagValue(7, code).
     */
    public final FundSecurityVerifyResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.success = (Boolean) value;
                break;
            case 7:
                this.resultCode = (String) value;
                break;
            case 8:
                this.resultDesc = (String) value;
                break;
            case 9:
                this.resultView = (String) value;
                break;
            case 10:
                this.showType = (Integer) value;
                break;
            case 12:
                this.followAction = (String) value;
                break;
            case 13:
                this.passwordTokenCreator = (PasswordTokenCreatorPB) value;
                break;
            case 14:
                this.formToken = (String) value;
                break;
            case 15:
                this.extraInfo = (MapStringString) value;
                break;
            case 16:
                this.securityVerifyId = (String) value;
                break;
            case TAG_SECURITYID :
                this.securityId = (String) value;
                break;
        }
        return this;
    }

    /**
     * Equal only when obj is also this type and all eleven fields match pairwise through the
     * inherited two-argument equals helper. The && chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FundSecurityVerifyResultPB)) {
            return false;
        }
        FundSecurityVerifyResultPB o = (FundSecurityVerifyResultPB) obj;
        if (equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.resultView, o.resultView) && equals(this.showType, o.showType) && equals(this.followAction, o.followAction) && equals(this.passwordTokenCreator, o.passwordTokenCreator) && equals(this.formToken, o.formToken) && equals(this.extraInfo, o.extraInfo) && equals(this.securityVerifyId, o.securityVerifyId) && equals(this.securityId, o.securityId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The inherited field acts as a cache in which 0 means not yet computed, so a message
        // whose fields combine to 0 (every field null, for one) is recomputed on each call.
        // Nothing here resets the cache, so set fields before hashing.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            // i and hashCode2 take turns as running total and current field hash. Each step adds
            // the next field's hash (0 for null) and multiplies by 37, and int overflow wraps.
            // With only showType = 1, the result is 37^6 = 2565726409, which wraps to -1729240887.
            int hashCode2 = (this.success != null ? this.success.hashCode() : 0) * 37;
            if (this.resultCode != null) {
                i = this.resultCode.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.resultDesc != null) {
                hashCode2 = this.resultDesc.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.resultView != null) {
                i = this.resultView.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.showType != null) {
                hashCode2 = this.showType.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.followAction != null) {
                i = this.followAction.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.passwordTokenCreator != null) {
                hashCode2 = this.passwordTokenCreator.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.formToken != null) {
                i = this.formToken.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.extraInfo != null) {
                hashCode2 = this.extraInfo.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.securityVerifyId != null) {
                i = this.securityVerifyId.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.securityId != null) {
                hashCode2 = this.securityId.hashCode();
            } else {
                hashCode2 = 0;
            }
            // securityId, the last field, is added with no multiply. Only securityId = "a" hashes
            // to 97, and only securityVerifyId = "a" hashes to 97 * 37 = 3589.
            hashCode = i + hashCode2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
