/*
 * Holds a request message with four string fields, one per wire tag from 1 to 4. Fields are set
 * one tag at a time through fillTagValue, or all at once by copying another instance. equals and
 * hashCode then compare and hash the same four fields in the same order, so equal messages hash
 * alike.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class ExtSdkOrderQueryReq extends Message {
    public static final String DEFAULT_REQSOURCE = "";
    public static final String DEFAULT_SHAKEID = "";
    public static final String DEFAULT_SHAKETYPE = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_REQSOURCE = 4;
    public static final int TAG_SHAKEID = 1;
    public static final int TAG_SHAKETYPE = 2;
    public static final int TAG_USERID = 3;
    public String reqSource;
    public String shakeId;
    public String shakeType;
    public String userId;

    public ExtSdkOrderQueryReq() {
    }

    /**
     * Shallow copy: each string reference is taken from source as is. A null source leaves every
     * field null instead of throwing.
     */
    public ExtSdkOrderQueryReq(ExtSdkOrderQueryReq source) {
        super();
        if (source != null) {
            this.shakeId = source.shakeId;
            this.shakeType = source.shakeType;
            this.userId = source.userId;
            this.reqSource = source.reqSource;
        }
    }

    /**
     * Stores tagValue in the field whose TAG_ constant matches tag and returns this, so calls can
     * be chained. An unknown tag is ignored, a null value clears the field, and a value that is
     * not a String throws ClassCastException from the cast.
     */
    public final ExtSdkOrderQueryReq fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.shakeId = (String) tagValue;
                return this;
            case 2:
                this.shakeType = (String) tagValue;
                return this;
            case 3:
                this.userId = (String) tagValue;
                return this;
            case 4:
                this.reqSource = (String) tagValue;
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
        if (!(item instanceof ExtSdkOrderQueryReq)) {
            return false;
        }
        ExtSdkOrderQueryReq itemObj = (ExtSdkOrderQueryReq) item;
        if ((equals(this.shakeId, itemObj.shakeId) && equals(this.shakeType, itemObj.shakeType) && equals(this.userId, itemObj.userId)) && equals(this.reqSource, itemObj.reqSource)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. When
        // all four fields are null every step adds 0, so the result is 0 and it is worked out
        // again on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hash1 = this.shakeId != null ? this.shakeId.hashCode() : 0;
        int scaled1 = hash1 * 37;
        int hash2 = scaled1 + (this.shakeType != null ? this.shakeType.hashCode() : 0);
        int scaled2 = hash2 * 37;
        int hash3 = scaled2 + (this.userId != null ? this.userId.hashCode() : 0);
        int scaled3 = hash3 * 37;
        int hash4 = scaled3 + (this.reqSource != null ? this.reqSource.hashCode() : 0);
        this.hashCode = hash4;
        return hash4;
    }
}
