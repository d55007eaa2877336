/*
 * Holds a three-field Wire protobuf message: an integer status (tag 1), a memo string (tag 2) and
 * a URL string (tag 3). fillTagValue sets a field by tag number, equals compares all three in tag
 * order, and hashCode folds them into a value cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommonCancelMessageResp extends Message {
    /**
     * Declared defaults only; the fields themselves start null, not 0 or a string.
     */
    public static final String DEFAULT_MEMO = "";
    public static final Integer DEFAULT_RESULTSTATUS = 0;
    public static final String DEFAULT_TARGETURL = "";
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_TARGETURL = 3;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String memo;
    @ProtoField(tag = 1, type = Datatype.INT32)
    public Integer resultStatus;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String targetUrl;

    public CommonCancelMessageResp() {
    }

    /**
     * Copies the three references from the given message. A null argument leaves every field null.
     */
    public CommonCancelMessageResp(CommonCancelMessageResp commonCancelMessageResp) {
        super();
        if (commonCancelMessageResp != null) {
            this.resultStatus = commonCancelMessageResp.resultStatus;
            this.memo = commonCancelMessageResp.memo;
            this.targetUrl = commonCancelMessageResp.targetUrl;
        }
    }

    /**
     * Same object, or another CommonCancelMessageResp whose status, memo and URL each match
     * through the inherited two-argument equals helper.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonCancelMessageResp)) {
            return false;
        }
        CommonCancelMessageResp commonCancelMessageResp = (CommonCancelMessageResp) obj;
        if (equals(this.resultStatus, commonCancelMessageResp.resultStatus) && equals(this.memo, commonCancelMessageResp.memo) && equals(this.targetUrl, commonCancelMessageResp.targetUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Assigns obj to the field for tag i and returns this. Tags outside 1 to 3 are ignored, and a
     * value of the wrong type, such as a String for tag 1, throws ClassCastException.
     */
    public final CommonCancelMessageResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultStatus = (Integer) obj;
                break;
            case 2:
                this.memo = (String) obj;
                break;
            case 3:
                this.targetUrl = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Uses the cached hash when it is nonzero. Otherwise it computes (status * 37 + memo) * 37 +
     * targetUrl, with a null field counting as 0. Example: resultStatus 2 with both strings null
     * gives 74, then 74 * 37 = 2738, which is stored. With every field null the result is 0, so it
     * is recomputed on each call.
     */
    public final int hashCode() {
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        if (this.resultStatus != null) {
            hashCode = this.resultStatus.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.memo != null) {
            hashCode2 = this.memo.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.targetUrl != null) {
            hashCode3 = this.targetUrl.hashCode();
        } else {
            hashCode3 = 0;
        }
        i2 = hashCode3 + hashCode2;
        this.hashCode = i2;
        return i2;
    }
}
