/*
 * Holds a request with one Boolean on tag 1 and one string on tag 2, set by tag or by copying,
 * with equals and hashCode over both fields.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

public final class GetInitArgsReq extends Message {
    public static final Boolean DEFAULT_ISQUERYFACEPAYSWITCH = false;
    public static final String DEFAULT_TID = "";
    public static final int TAG_ISQUERYFACEPAYSWITCH = 1;
    public static final int TAG_TID = 2;
    public Boolean isQueryFacePaySwitch;
    public String tid;

    public GetInitArgsReq() {
    }

    public GetInitArgsReq(GetInitArgsReq source) {
        super();
        if (source != null) {
            this.isQueryFacePaySwitch = source.isQueryFacePaySwitch;
            this.tid = source.tid;
        }
    }

    /**
     * Tag 1 expects a Boolean and tag 2 a String. Other tags are ignored, and a mismatched type
     * throws ClassCastException.
     */
    public final GetInitArgsReq fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                this.isQueryFacePaySwitch = (Boolean) tagValue;
                return this;
            case 2:
                this.tid = (String) tagValue;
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
        if (!(item instanceof GetInitArgsReq)) {
            return false;
        }
        GetInitArgsReq itemObj = (GetInitArgsReq) item;
        // An unset isQueryFacePaySwitch (null) is not equal to one set to false.
        if (equals(this.isQueryFacePaySwitch, itemObj.isQueryFacePaySwitch) && equals(this.tid, itemObj.tid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Worked case: isQueryFacePaySwitch false and tid null gives 1237 times 37, which is
        // 45769; with true it is 1231 times 37, which is 45547.
        int hash1 = this.isQueryFacePaySwitch != null ? this.isQueryFacePaySwitch.hashCode() : 0;
        int scaled1 = hash1 * 37;
        int hash2 = scaled1 + (this.tid != null ? this.tid.hashCode() : 0);
        this.hashCode = hash2;
        return hash2;
    }
}
