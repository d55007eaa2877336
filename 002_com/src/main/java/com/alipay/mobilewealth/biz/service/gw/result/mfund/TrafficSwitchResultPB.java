/*
 * Wire protobuf message for a traffic switch result. It repeats the status, follow-action, token,
 * extra-info and verification fields seen in FundSecurityVerifyResultPB and adds cacheTime,
 * switchResult, h5ActionUrl and a switchInfo map at tags 31 to 34. fillTagValue sets one field per
 * tag and returns this for chaining. The copy constructor, equals and hashCode cover the same
 * fourteen fields, so any field added must go into all four. hashCode caches its result in the
 * inherited hashCode field.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.MapStringTrafficSwitchItemPB;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.squareup.wire.Message;

public final class TrafficSwitchResultPB extends Message {
    public static final Integer DEFAULT_CACHETIME = Integer.valueOf(0);
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FORMTOKEN = "";
    public static final String DEFAULT_H5ACTIONURL = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_SECURITYVERIFYID = "";
    public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_SWITCHRESULT = "";
    /**
     * Tags 31 to 34 are this message's own numbers. Tag 31 is cacheTime, an Integer, while the
     * same tag in FundSecurityVerifyResultPB is securityId, a String, so a value built for one
     * type casts wrongly in the other.
     */
    public static final int TAG_CACHETIME = 31;
    public static final int TAG_EXTRAINFO = 15;
    public static final int TAG_FOLLOWACTION = 12;
    public static final int TAG_FORMTOKEN = 14;
    public static final int TAG_H5ACTIONURL = 33;
    public static final int TAG_PASSWORDTOKENCREATOR = 13;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SECURITYVERIFYID = 16;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_SUCCESS = 6;
    public static final int TAG_SWITCHINFO = 34;
    public static final int TAG_SWITCHRESULT = 32;
    public Integer cacheTime;
    /**
     * Fully qualified because this is the request-package MapStringString, not the same-named
     * class in this package. A value for tag 15 must be the request-package type.
     */
    public com.alipay.mobilewealth.biz.service.gw.request.mfund.MapStringString extraInfo;
    public String followAction;
    public String formToken;
    public String h5ActionUrl;
    public PasswordTokenCreatorPB passwordTokenCreator;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String securityVerifyId;
    public Integer showType;
    public Boolean success;
    /**
     * Holds a MapStringTrafficSwitchItemPB set through tag 34; its entries are compared and hashed
     * through that type's own equals and hashCode.
     */
    public MapStringTrafficSwitchItemPB switchInfo;
    public String switchResult;

    /**
     * Shallow copy: nested messages such as passwordTokenCreator, extraInfo and switchInfo are
     * shared by reference with other, so changing them changes both. A null other leaves all
     * fields null.
     */
    public TrafficSwitchResultPB(TrafficSwitchResultPB other) {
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
            this.cacheTime = other.cacheTime;
            this.switchResult = other.switchResult;
            this.h5ActionUrl = other.h5ActionUrl;
            this.switchInfo = other.switchInfo;
        }
    }

    public TrafficSwitchResultPB() {
    }

    /**
     * Casts value to the field type for tag. A wrong type throws ClassCastException, and null
     * clears the field. Tags 1 to 5, 11 and anything above 34 change nothing. A chain like
     * fillTagValue(31, 60).fillTagValue(32, s) sets cacheTime to 60 and switchResult to s.
     */
    public final TrafficSwitchResultPB fillTagValue(int tag, Object value) {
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
                this.extraInfo = (com.alipay.mobilewealth.biz.service.gw.request.mfund.MapStringString) value;
                break;
            case 16:
                this.securityVerifyId = (String) value;
                break;
            case TAG_CACHETIME :
                this.cacheTime = (Integer) value;
                break;
            case 32:
                this.switchResult = (String) value;
                break;
            case TAG_H5ACTIONURL :
                this.h5ActionUrl = (String) value;
                break;
            case 34:
                this.switchInfo = (MapStringTrafficSwitchItemPB) value;
                break;
        }
        return this;
    }

    /**
     * Equal only for another TrafficSwitchResultPB whose fourteen fields all match under the
     * inherited two-argument equals helper. Evaluation stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TrafficSwitchResultPB)) {
            return false;
        }
        TrafficSwitchResultPB o = (TrafficSwitchResultPB) obj;
        if (equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.resultView, o.resultView) && equals(this.showType, o.showType) && equals(this.followAction, o.followAction) && equals(this.passwordTokenCreator, o.passwordTokenCreator) && equals(this.formToken, o.formToken) && equals(this.extraInfo, o.extraInfo) && equals(this.securityVerifyId, o.securityVerifyId) && equals(this.cacheTime, o.cacheTime) && equals(this.switchResult, o.switchResult) && equals(this.h5ActionUrl, o.h5ActionUrl) && equals(this.switchInfo, o.switchInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The inherited field is a cache where 0 means not computed. A message with every field
        // null hashes to 0, so it is recomputed on every call. Assign fields before the first
        // hash, because nothing here resets the cache.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            // Each step adds the next field's hash (0 when null) and multiplies the total by 37. i
            // and hashCode2 alternate roles, so an inserted field must keep that alternation.
            // success ends up scaled by 37^13, with int overflow wrapping silently.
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
            // Worked value: with only cacheTime = 5 set, this step gives 5 * 37 = 185. The next
            // three steps give 6845, then 253265, and the sum at the end leaves 253265 = 5 * 37^3.
            if (this.cacheTime != null) {
                hashCode2 = this.cacheTime.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.switchResult != null) {
                i = this.switchResult.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.h5ActionUrl != null) {
                hashCode2 = this.h5ActionUrl.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.switchInfo != null) {
                i = this.switchInfo.hashCode();
            } else {
                i = 0;
            }
            // switchInfo, the last field, is added without a multiply, so a message holding only
            // switchInfo hashes to exactly switchInfo.hashCode().
            hashCode = hashCode2 + i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
