/*
 * Carries a reply with seven fields: a success flag, a result code, a description, a view string,
 * an integer showType and a followAction string at tags 1 to 6, and a nested ResultPB at tag 7.
 * fillTagValue sets fields by tag during decoding. The copy constructor duplicates another reply
 * by reference. equals and hashCode both walk the fields in tag order, and the hash is cached in
 * the hashCode field inherited from Message.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class ResponsePB extends Message {
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * Defaults are published as constants only. The fields themselves start out null.
     */
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_RESULT = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public String followAction;
    public ResultPB result;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public Boolean success;

    public ResponsePB() {
    }

    /**
     * Every field, including the nested result, is assigned by reference. A null source leaves
     * them all null.
     */
    public ResponsePB(ResponsePB responsePB) {
        super();
        if (responsePB == null) {
            return;
        }
        this.success = responsePB.success;
        this.resultCode = responsePB.resultCode;
        this.resultDesc = responsePB.resultDesc;
        this.resultView = responsePB.resultView;
        this.showType = responsePB.showType;
        this.followAction = responsePB.followAction;
        this.result = responsePB.result;
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponsePB)) {
            return false;
        }
        ResponsePB responsePB = (ResponsePB) obj;
        // Compares fields in tag order and returns false at the first mismatch. Because the class
        // is final, the instanceof check stays symmetric.
        if (!equals(this.success, responsePB.success) || !equals(this.resultCode, responsePB.resultCode) || !equals(this.resultDesc, responsePB.resultDesc) || !equals(this.resultView, responsePB.resultView) || !equals(this.showType, responsePB.showType) || !equals(this.followAction, responsePB.followAction) || !equals(this.result, responsePB.result)) {
            return false;
        }
        return true;
    }

    /**
     * Routes a decoded value to its field by tag and returns this. Tags outside 1 to 7 are
     * ignored. A value whose type does not match the tag throws ClassCastException from the cast.
     */
    public final ResponsePB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.showType = (Integer) obj;
                break;
            case 6:
                this.followAction = (String) obj;
                break;
            case 7:
                this.result = (ResultPB) obj;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Zero marks a hash that has not been computed, so a reply whose fields are all null,
        // which hashes to 0, is recomputed each call.
        int i = this.hashCode;
        if (i == 0) {
            Boolean bool = this.success;
            int i2 = 0;
            int hashCode = (bool != null ? bool.hashCode() : 0) * 37;
            String str = this.resultCode;
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
            String str2 = this.resultDesc;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.resultView;
            int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 37;
            Integer num = this.showType;
            // Example: with only showType = 5 set, Integer 5 hashes to 5. That gives (0 + 5)*37 =
            // 185 here, then 185*37 = 6845 after followAction.
            int hashCode5 = (hashCode4 + (num != null ? num.hashCode() : 0)) * 37;
            String str4 = this.followAction;
            int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 37;
            ResultPB resultPB = this.result;
            // The nested result is added last without a trailing *37, so the example above ends at
            // 6845 when result is null.
            if (resultPB != null) {
                i2 = resultPB.hashCode();
            }
            int i3 = hashCode6 + i2;
            this.hashCode = i3;
            return i3;
        }
        return i;
    }
}
