/*
 * Holds a campaign trigger reply as a Wire protobuf message with seven tagged fields, all starting
 * null. fillTagValue sets fields by tag, and the copy constructor clones another reply. equals
 * compares all seven fields, and hashCode folds them in tag order, caching the result in the field
 * inherited from Message.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.response;

import com.squareup.wire.Message;

public final class CampTriggerResponsePB extends Message {
    /**
     * Declared defaults only: nothing shown assigns them, so a field never filled stays null
     * instead of "" or false.
     */
    public static final String DEFAULT_ADMESSAGE = "";
    public static final String DEFAULT_ERRORMESSAGE = "";
    public static final String DEFAULT_REQUESTINDEX = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_TARGETURL = "";
    public static final String DEFAULT_TIPMESSAGE = "";
    public static final int TAG_ADMESSAGE = 5;
    public static final int TAG_ERRORMESSAGE = 7;
    public static final int TAG_REQUESTINDEX = 1;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_TARGETURL = 4;
    public static final int TAG_TIPMESSAGE = 6;
    public String adMessage;
    public String errorMessage;
    public String requestIndex;
    public String resultCode;
    public Boolean success;
    public String targetUrl;
    public String tipMessage;

    /**
     * Copies each immutable String or Boolean reference from bundle. With null, the new reply has
     * all seven fields null.
     */
    public CampTriggerResponsePB(CampTriggerResponsePB bundle) {
        super();
        if (bundle != null) {
            this.requestIndex = bundle.requestIndex;
            this.success = bundle.success;
            this.resultCode = bundle.resultCode;
            this.targetUrl = bundle.targetUrl;
            this.adMessage = bundle.adMessage;
            this.tipMessage = bundle.tipMessage;
            this.errorMessage = bundle.errorMessage;
        }
    }

    /**
     * Sets the field matching tag and returns this. Tags outside 1 to 7 fall through untouched,
     * and a mismatched type, such as a String for tag 2, fails the cast with ClassCastException.
     */
    public final CampTriggerResponsePB fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_REQUESTINDEX /*1*/:
                this.requestIndex = (String) object;
                break;
            case TAG_SUCCESS /*2*/:
                this.success = (Boolean) object;
                break;
            case TAG_RESULTCODE /*3*/:
                this.resultCode = (String) object;
                break;
            case TAG_TARGETURL /*4*/:
                this.targetUrl = (String) object;
                break;
            case TAG_ADMESSAGE /*5*/:
                this.adMessage = (String) object;
                break;
            case TAG_TIPMESSAGE /*6*/:
                this.tipMessage = (String) object;
                break;
            case TAG_ERRORMESSAGE /*7*/:
                this.errorMessage = (String) object;
                break;
        }
        return this;
    }

    public CampTriggerResponsePB() {}

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CampTriggerResponsePB)) {
            return false;
        }
        CampTriggerResponsePB other = (CampTriggerResponsePB) o;
        // Null-safe comparison through the inherited helper. Every one of the seven fields must be
        // equal for true.
        if (equals(this.requestIndex, other.requestIndex) && equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.targetUrl, other.targetUrl) && equals(this.adMessage, other.adMessage) && equals(this.tipMessage, other.tipMessage) && equals(this.errorMessage, other.errorMessage)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The cached value is reused once nonzero, so later field changes are not reflected; set
        // fields before using the reply as a hash key.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Each step multiplies the running value by 37 and adds the next field's hash, with null
        // as 0. With only adMessage = "a" set, the result is 97*37*37 = 132793, because tipMessage
        // and errorMessage follow it; a result of 0 is recomputed on every call.
        hashCode = this.requestIndex != null ? this.requestIndex.hashCode() : 0;
        hashCode = (hashCode * 37) + (this.success != null ? this.success.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.targetUrl != null ? this.targetUrl.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.adMessage != null ? this.adMessage.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.tipMessage != null ? this.tipMessage.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.errorMessage != null ? this.errorMessage.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
