/*
 * Carries the reply to the init-args request: the success and isFacePaySwitchOn flags plus result
 * code, result description, extInfo and userId, on tags 1 to 6. fillTagValue sets one field per
 * call, and the copy constructor takes all six at once. equals and hashCode both run through the
 * six fields in tag order. Any change to the set of fields has to be made in every method that
 * lists them.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class GetInitArgsExtSdkRes extends Message {
    public static final String DEFAULT_EXTINFO = "";
    public static final Boolean DEFAULT_ISFACEPAYSWITCHON = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDES = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_USERID = "";
    public static final int TAG_EXTINFO = 5;
    public static final int TAG_ISFACEPAYSWITCHON = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDES = 3;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_USERID = 6;
    public String extInfo;
    public Boolean isFacePaySwitchOn;
    public String resultCode;
    public String resultDes;
    public Boolean success;
    public String userId;

    public GetInitArgsExtSdkRes() {
    }

    /**
     * The Boolean fields are copied as references like the strings. A null source leaves all six
     * fields null.
     */
    public GetInitArgsExtSdkRes(GetInitArgsExtSdkRes source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDes = source.resultDes;
            this.isFacePaySwitchOn = source.isFacePaySwitchOn;
            this.extInfo = source.extInfo;
            this.userId = source.userId;
        }
    }

    /**
     * Tags 1 and 4 need a Boolean and the rest need a String; a value of the other type throws
     * ClassCastException. A tag outside 1 to 6 falls to default and changes nothing.
     */
    public final GetInitArgsExtSdkRes fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.success = (Boolean) tagValue;
                return this;
            case 2:
                this.resultCode = (String) tagValue;
                return this;
            case 3:
                this.resultDes = (String) tagValue;
                return this;
            case 4:
                this.isFacePaySwitchOn = (Boolean) tagValue;
                return this;
            case 5:
                this.extInfo = (String) tagValue;
                return this;
            case 6:
                this.userId = (String) tagValue;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final boolean equals(Object item) {
        if (item == this) {
            return true;
        }
        if (!(item instanceof GetInitArgsExtSdkRes)) {
            return false;
        }
        GetInitArgsExtSdkRes itemObj = (GetInitArgsExtSdkRes) item;
        // Fields are compared null-safely through the inherited helper, so an unset
        // isFacePaySwitchOn differs from one set to false.
        if ((equals(this.success, itemObj.success) && equals(this.resultCode, itemObj.resultCode) && equals(this.resultDes, itemObj.resultDes) && equals(this.isFacePaySwitchOn, itemObj.isFacePaySwitchOn) && equals(this.extInfo, itemObj.extInfo)) && equals(this.userId, itemObj.userId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A cached non-zero value is returned unchanged, even if fields have been written since it
        // was computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: with success true and all else null, the value starts at 1231 and is multiplied
        // by 37 five times with nothing added, wrapping on int overflow. The result is cached in
        // the inherited hashCode field.
        int hash1 = this.success != null ? this.success.hashCode() : 0;
        int scaled1 = hash1 * 37;
        int hash2 = scaled1 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        int scaled2 = hash2 * 37;
        int hash3 = scaled2 + (this.resultDes != null ? this.resultDes.hashCode() : 0);
        int scaled3 = hash3 * 37;
        int hash4 = scaled3 + (this.isFacePaySwitchOn != null ? this.isFacePaySwitchOn.hashCode() : 0);
        int scaled4 = hash4 * 37;
        int hash5 = scaled4 + (this.extInfo != null ? this.extInfo.hashCode() : 0);
        int scaled5 = hash5 * 37;
        int hash6 = scaled5 + (this.userId != null ? this.userId.hashCode() : 0);
        this.hashCode = hash6;
        return hash6;
    }
}
