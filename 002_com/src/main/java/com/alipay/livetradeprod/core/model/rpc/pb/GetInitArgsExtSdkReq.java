/*
 * Holds a two-string request, reqSource on tag 1 and extParams on tag 2, that can be filled by
 * tag, copied, compared and hashed on those two fields.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class GetInitArgsExtSdkReq extends Message {
    public static final String DEFAULT_EXTPARAMS = "";
    public static final String DEFAULT_REQSOURCE = "";
    public static final int TAG_EXTPARAMS = 2;
    public static final int TAG_REQSOURCE = 1;
    public String extParams;
    public String reqSource;

    public GetInitArgsExtSdkReq() {
    }

    /**
     * A null source leaves both fields null.
     */
    public GetInitArgsExtSdkReq(GetInitArgsExtSdkReq source) {
        super();
        if (source != null) {
            this.reqSource = source.reqSource;
            this.extParams = source.extParams;
        }
    }

    /**
     * Any tag other than 1 or 2 is ignored. A null tagValue clears the matching field, and a value
     * that is not a String throws ClassCastException.
     */
    public final GetInitArgsExtSdkReq fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.reqSource = (String) tagValue;
                return this;
            case 2:
                this.extParams = (String) tagValue;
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
        if (!(item instanceof GetInitArgsExtSdkReq)) {
            return false;
        }
        GetInitArgsExtSdkReq itemObj = (GetInitArgsExtSdkReq) item;
        if (equals(this.reqSource, itemObj.reqSource) && equals(this.extParams, itemObj.extParams)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With both fields null the hash is 0, which is also the not-yet-computed marker, so such
        // a message computes it again on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hash1 = this.reqSource != null ? this.reqSource.hashCode() : 0;
        int scaled1 = hash1 * 37;
        int hash2 = scaled1 + (this.extParams != null ? this.extParams.hashCode() : 0);
        this.hashCode = hash2;
        return hash2;
    }
}
